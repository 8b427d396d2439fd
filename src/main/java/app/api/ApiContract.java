package app.api;

import app.base.view.BaseViewModel;

/**
 * Mvp base view contract
 *
 */
public interface ApiContract extends BaseViewModel {
}
