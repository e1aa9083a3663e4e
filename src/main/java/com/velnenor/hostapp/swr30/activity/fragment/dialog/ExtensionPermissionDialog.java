/*
 * Asks the user to allow or deny the permissions an extension is waiting for. newInstance stores
 * the package name in the arguments, and onAttach requires the host activity to implement the
 * listener. onCreateDialog looks the extension up through the registry service, fills in its icon
 * and label, and shows only the permission rows still pending. The allow and deny buttons and both
 * permission rows each get a listener that holds this dialog.
 */
package com.velnenor.hostapp.swr30.activity.fragment.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.extension.ExtensionInfo;
import com.velnenor.hostapp.swr30.extension.ExtensionRegistry;
import com.velnenor.hostapp.swr30.extension.ExtensionState;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

public class ExtensionPermissionDialog extends DialogFragment {
    public static final String TAG = ExtensionPermissionDialog.class.getSimpleName();

    /**
     * Argument key for the package name. Arguments survive the framework re-creating the fragment,
     * unlike plain fields.
     */
    private static final String EXTENSION_PACKAGE_NAME = "EXTENSION_PACKAGE_NAME";

    /**
     * Set from the host activity in onAttach and read by the allow and deny click listeners.
     */
    ExtensionPermissionDialogListener listener;

    public static ExtensionPermissionDialog newInstance(String appPackage) {
        ExtensionPermissionDialog dialog = new ExtensionPermissionDialog();
        Bundle args = new Bundle();
        args.putString(EXTENSION_PACKAGE_NAME, appPackage);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast fails for an activity that does not implement the listener. The rethrown
            // exception names that activity in its message.
            listener = (ExtensionPermissionDialogListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    activity.toString() + " must implement ExtensionPermissionDialogListener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String appPackage = getArguments().getString(EXTENSION_PACKAGE_NAME);

        ExtensionRegistry extensionService = (ExtensionRegistry) SystemServices.getSystemService(
                "EXTENSION_MANAGER_SERVICE", getActivity());
        // An unknown package fails fast with an exception instead of building a dialog with
        // nothing to show.
        final ExtensionInfo extension = extensionService.findServiceByPackage(appPackage);
        if (extension == null) {
            throw new IllegalArgumentException("Invalid extension passed to dialog");
        }

        View layout = getActivity().getLayoutInflater()
                .inflate(R.layout.dialog_extension_permission, null);
        ImageView extensionIcon = (ImageView) layout.findViewById(R.id.extension_icon);
        extensionIcon.setImageDrawable(extension.appSource.getIcon());

        TextView extensionLabel = (TextView) layout.findViewById(R.id.extension_app_label);
        extensionLabel.setText(extension.label);

        View controlPermission = layout.findViewById(R.id.text_permission_control);
        controlPermission.setOnClickListener(new ControlPermissionClickListener(this));
        View alarmPermission = layout.findViewById(R.id.text_permission_alarm);
        alarmPermission.setOnClickListener(new AlarmPermissionClickListener(this));

        // Rows are filtered only for an extension in PENDING_PERMISSION with a non-empty pending
        // list; otherwise both rows stay visible as inflated. For example, a list holding only the
        // smart-alarm name hides the control row and shows the alarm row.
        if (extension.state == ExtensionState.PENDING_PERMISSION) {
            if (extension.pendingPermissions != null && !extension.pendingPermissions.isEmpty()) {
                controlPermission.setVisibility(extension.pendingPermissions.contains(
                        "com.velnenor.smartwear.swr30.PERMISSION_CONTROL_EXTENSION") ? View.VISIBLE : View.GONE);
                alarmPermission.setVisibility(extension.pendingPermissions.contains(
                        "com.velnenor.smartwear.swr30.PERMISSION_SET_SMART_ALARM") ? View.VISIBLE : View.GONE);
            }
        }

        layout.findViewById(R.id.btn_deny).setOnClickListener(new DenyPermissionClickListener(this));
        layout.findViewById(R.id.btn_allow).setOnClickListener(new AllowPermissionClickListener(this, extension));

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(layout);
        return builder.create();
    }

}
