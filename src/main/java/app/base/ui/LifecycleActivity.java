/*
 * Ties a presenter to the activity's lifetime: onCreate gives it this activity as its view plus a
 * new CompositeDisposable, and onDestroy clears the view and disposes those subscriptions before
 * the platform teardown. None of this happens unless a subclass overrides getLifecycleHolder to
 * return a presenter.
 */
package app.base.ui;

import android.os.Bundle;

import app.base.BasePresenter;
import app.base.view.BaseViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import androidx.appcompat.app.AppCompatActivity;

public abstract class LifecycleActivity extends AppCompatActivity implements BaseViewModel
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        BasePresenter holder = getLifecycleHolder();
        if (holder != null)
        {
            holder.view = this;
            // A new container is made on every create, because a disposed CompositeDisposable also
            // disposes anything added to it later.
            holder.disposables = new CompositeDisposable();
        }
    }
    @Override
    public void onDestroy()
    {
        BasePresenter holder = getLifecycleHolder();
        if (holder != null)
        {
            holder.view = null;
            CompositeDisposable disposables = holder.disposables;
            if (disposables != null)
            {
                disposables.dispose();
            }
        }
        super.onDestroy();
    }
    public BasePresenter getLifecycleHolder() { return null; }
}
