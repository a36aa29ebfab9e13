package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Base of the main menu and the game screens: the app's message bus, the level-state repository
 * and the back action. The signature check is BaseActivity.unlockCode; the static flag records
 * that it passed in this process.
 */
public abstract class SignatureGuard extends BaseActivity {

    public static final AtomicBoolean checked = new AtomicBoolean(false);

    /** The level-state repository of BaseActivity. */
    public final Lazy repository = configLazy;

    /** Leaves the screen. */
    public final Function0<Unit> backAction = () -> {
        finish();
        return Unit.INSTANCE;
    };

    /** The signing-certificate check, BaseActivity.unlockCode. */
    public final void verifySignature() {
        unlockCode();
    }

    /** The app's message bus, which carries the screen's Requests and Queries. */
    public final MessageBus getSession2() {
        return getApp().getClient().getMessageBus();
    }
}
