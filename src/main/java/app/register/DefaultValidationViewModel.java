package app.register;

import validation.ValidationBase;

/**
 * Adds nothing to ValidationBase; it only provides a concrete type.
 */
public final class DefaultValidationViewModel extends ValidationBase {
}
