package app.base.ui;

import android.os.Bundle;

import app.base.presenter.BasePresenter;
import app.base.view.BaseViewModel;

import cn.a_2;

import app.concurrent.l_2;

public abstract class LifecycleActivity extends l_2 implements BaseViewModel
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The superclass is created before the holder is given this view.
        super.onCreate(savedInstanceState);
        BasePresenter holder = getLifecycleHolder();
        if (holder != null)
        {
            holder.view = this;
            // A fresh container on every create, so one disposed in onDestroy is never reused.
            holder.disposables = new a_2(0);
        }
    }
    @Override
    public void onDestroy()
    {
        BasePresenter holder = getLifecycleHolder();
        if (holder != null)
        {
            // The view reference is cleared before disposing, so the holder keeps no destroyed
            // activity.
            holder.view = null;
            a_2 disposables = holder.disposables;
            if (disposables != null)
            {
                disposables.dispose();
            }
        }
        super.onDestroy();
    }
    /**
     * Subclasses override this. Returning null skips all holder wiring.
     */
    public BasePresenter getLifecycleHolder() { return null; }
}
