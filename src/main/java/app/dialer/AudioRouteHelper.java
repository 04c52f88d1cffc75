package app.dialer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.databinding.BaseObservable;

import com.evrizo.engine.sdk.AudioController;
import com.evrizo.engine.sdk.audiohandling.AppRTCAudioManager.AudioDevice;
import com.evrizo.mobile.android.AudioPlayerManager;
import com.evrizo.mobile.android.EvrizoApplication;

import java.util.Set;

/**
 * Audio route of the call screen: the icon of the selected device, and the choice of device.
 */
public final class AudioRouteHelper extends BaseObservable {

    /**
     * The icon of the selected device among the available ones.
     */
    public final Drawable getCurrentImage(Context context, Set<AudioDevice> availableDevices, AudioDevice selectedDevice) {
        return AudioPlayerManager.getAudioRouteDrawable();
    }

    /**
     * Without a Bluetooth device the speaker is toggled; with one, the available devices are
     * offered in a menu anchored on the route icon.
     */
    public final void showAudioRoutePicker(Context context, View anchor) {
        final AudioController audioController = EvrizoApplication.AppContextProvider.getInstance().getEngineManager().engine.getAudioController();
        final Set<AudioDevice> devices = audioController.getAvailableAudioDevices();
        if (!devices.contains(AudioDevice.BLUETOOTH)) {
            audioController.setSpeakerPhoneOn(!audioController.isSpeakerPhoneOn());
            notifyChange();
            return;
        }
        PopupMenu menu = new PopupMenu(context, anchor);
        for (AudioDevice device : devices) {
            menu.getMenu().add(0, device.ordinal(), device.ordinal(), device.name());
        }
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                audioController.selectAudioDeviceOutput(AudioDevice.values()[item.getItemId()]);
                notifyChange();
                return true;
            }
        });
        menu.show();
    }
}
