package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Debug;

import java.security.MessageDigest;

/**
 * Looks at the running app for GameSettings2's integrity check: getSignature gives the upper-case
 * hex SHA-256 digest of the first signing certificate ("" when there is none), isFlagged tells
 * whether a debugger is attached. The two flags, the expected values and the last argument are
 * kept as given; the caller compares the expected values itself. The code does not say what
 * isFlagged looks at or which digest the expected signature is; these are the plainest readings.
 */
public final class IntegrityVerifier {

    public final Context context;
    public final IntegrityReporter reporter;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final String expectedSignature;
    public final String expectedPackage;
    public final Object extra;

    public IntegrityVerifier(Context context, IntegrityReporter reporter, boolean firstFlag, boolean secondFlag,
            String expectedSignature, String expectedPackage, Object extra) {
        this.context = context;
        this.reporter = reporter;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.expectedSignature = expectedSignature;
        this.expectedPackage = expectedPackage;
        this.extra = extra;
    }

    public boolean isFlagged() {
        return Debug.isDebuggerConnected() || Debug.waitingForDebugger();
    }

    public String getSignature() {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b & 0xFF));
            }
            return hex.toString();
        } catch (Exception e) {
            CompositeLogger.INSTANCE.logException(e);
            return "";
        }
    }
}
