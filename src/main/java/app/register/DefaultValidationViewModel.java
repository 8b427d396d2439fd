package app.register;

import app.base.BasePresenter;

/**
 * Adds nothing to BasePresenter; it only provides a concrete type.
 */
public final class DefaultValidationViewModel extends BasePresenter {
}
