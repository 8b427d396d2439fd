package app.api;

import app.mvp.BaseViewModel;

/**
 * Mvp base view contract
 *
 */
public interface ApiContract extends BaseViewModel {
}
