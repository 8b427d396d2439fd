// Stands in for a renamed outside class missing from the first commit, which app/keys/KeyRegistry.java makes as its
// cache and flow/FlowProvider.java takes as a configuration; its callers give it only a size.
package config

class ViewModelConfig(val size: Int)
