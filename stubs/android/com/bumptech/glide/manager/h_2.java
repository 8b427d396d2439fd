// Stands in for Glide's LifecycleListener in the shrunk form the compiled-in view targets implement (its three callbacks under the names j, a and k).
package com.bumptech.glide.manager;

/**
 * Follows the lifecycle of the fragment or activity a load belongs to.
 */
public interface h_2 {
    /** The owner started. */
    void j();

    /** The owner stopped. */
    void a();

    /** The owner was destroyed. */
    void k();
}
