// Stands in for RxKotlin's subscribeBy helpers, which R8 merged into this class of a foreign package in the
// compiled app (this is not Glide); each member hands on to io.reactivex.rxjava3.kotlin.SubscribersKt.
// U is ExoPlayer's Assertions.checkState, merged into the same class.
package com.bumptech.glide;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.kotlin.SubscribersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class d_2 {
    private d_2() {
    }

    /** Single.subscribeBy(onError, onSuccess). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Disposable z0(Single single, Function1 onError, Function1 onSuccess) {
        return SubscribersKt.subscribeBy(single, onError, onSuccess);
    }

    /** Completable.subscribeBy(onError, onComplete); the completion callback receives Unit. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Disposable y0(Completable completable, Function1 onError, Function1 onComplete) {
        return SubscribersKt.subscribeBy(completable, onError, () -> {
            onComplete.invoke(Unit.INSTANCE);
            return Unit.INSTANCE;
        });
    }

    /** Throws IllegalStateException when the expression is false. */
    public static void U(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
