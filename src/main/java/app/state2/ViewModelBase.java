/*
 * An empty final presenter type adding nothing to BasePresenter.
 */
package app.state2;

import app.base.BasePresenter;

public final class ViewModelBase extends BasePresenter {
}
