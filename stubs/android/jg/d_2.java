// Stands in for a setting of a library inside the app build; DEFAULT is the one the app uses.
package jg;

public enum d_2 {
    DEFAULT
}
