/*
 * Opens a cancelable rationale dialog about the smart-alarm permission when its row in the
 * extension permission dialog is clicked. The label and description resource ids are chosen by
 * matching the permission name. They are then handed to PermissionRationaleDialog, which is shown
 * without a tag.
 */
package com.velnenor.hostapp.swr30.activity.fragment.dialog;

import android.view.View;

import com.velnenor.hostapp.swr30.R;

final class AlarmPermissionClickListener implements View.OnClickListener {
    final ExtensionPermissionDialog dialog;

    AlarmPermissionClickListener(ExtensionPermissionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
            int text = -1;
            int description = -1;
            String permission = "com.velnenor.smartwear.swr30.PERMISSION_SET_SMART_ALARM";
            // The name is fixed to the smart-alarm permission, so the second branch runs and the
            // alarm ids replace the -1 placeholders.
            if (permission.equals("com.velnenor.smartwear.swr30.PERMISSION_CONTROL_EXTENSION")) {
                text = R.string.permission_control_extension_label;
                description = R.string.permission_control_extension_description;
            } else if (permission.equals("com.velnenor.smartwear.swr30.PERMISSION_SET_SMART_ALARM")) {
                text = R.string.permission_set_smart_alarm_label;
                description = R.string.permission_set_smart_alarm_description;
            }

            PermissionRationaleDialog showPermissionDialog = new PermissionRationaleDialog(dialog,
                    text, description);
            showPermissionDialog.setCancelable(true);
            showPermissionDialog.show(dialog.getActivity().getFragmentManager(), null);
    }

}
