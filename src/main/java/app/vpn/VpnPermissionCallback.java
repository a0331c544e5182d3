package app.vpn;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zaldario.proxymanvpn.MainActivity;

/**
 * Receives the answer of the system's VPN consent screen: granted starts the VPN. A refusal changes
 * nothing, since no state was set before the consent screen was shown.
 */
public final class VpnPermissionCallback implements ActivityResultCallback<ActivityResult> {
    public final MainActivity activity;

    public VpnPermissionCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.vpnViewModel.connect(activity);
        }
    }
}
