// Stand-in for StringIds, the table of the Zoom SDK's string ids that ConfHelper reads (part of the
// vendor's resources, which no registry serves). Each id points at a string in
// src/main/res/values/strings_zoom.xml.
package app.res.ids;

import com.jalrerex.noahmembers.R;

public final class StringIds {
    public static final int zm_alert_network_disconnected = R.string.zm_alert_network_disconnected;
    public static final int zm_btn_cancel = R.string.zm_btn_cancel;
    public static final int zm_btn_modify_41171 = R.string.zm_btn_modify_41171;
    public static final int zm_btn_ok = R.string.zm_btn_ok;
    public static final int zm_btn_retry = R.string.zm_btn_retry;
    public static final int zm_config_conf_activity = R.string.zm_config_conf_activity;
    public static final int zm_desc_alterhost_21201 = R.string.zm_desc_alterhost_21201;
    public static final int zm_description_msg_myself_already_lower_hand_17843 = R.string.zm_description_msg_myself_already_lower_hand_17843;
    public static final int zm_description_msg_myself_already_raise_hand_17843 = R.string.zm_description_msg_myself_already_raise_hand_17843;
    public static final int zm_lbl_encryption_ecb_155209 = R.string.zm_lbl_encryption_ecb_155209;
    public static final int zm_lbl_encryption_gcm_155209 = R.string.zm_lbl_encryption_gcm_155209;
    public static final int zm_lbl_meeting_info = R.string.zm_lbl_meeting_info;
    public static final int zm_lbl_password = R.string.zm_lbl_password;
    public static final int zm_lbl_turn_on_auto_copy_meeting_link_topic_64735 = R.string.zm_lbl_turn_on_auto_copy_meeting_link_topic_64735;
    public static final int zm_meeting_title = R.string.zm_meeting_title;
    public static final int zm_mi_meeting_topic_name_105983 = R.string.zm_mi_meeting_topic_name_105983;
    public static final int zm_msg_muted_by_host_32960 = R.string.zm_msg_muted_by_host_32960;
    public static final int zm_msg_muted_by_host_mute_all_32960 = R.string.zm_msg_muted_by_host_mute_all_32960;
    public static final int zm_msg_number_not_support_41171 = R.string.zm_msg_number_not_support_41171;
    public static final int zm_msg_unmuted_by_host_32960 = R.string.zm_msg_unmuted_by_host_32960;
    public static final int zm_msg_unmuted_by_host_unmute_all_32960 = R.string.zm_msg_unmuted_by_host_unmute_all_32960;
    public static final int zm_sip_sms_session_member_item_detail_desc_137657 = R.string.zm_sip_sms_session_member_item_detail_desc_137657;
    public static final int zm_title_fail_to_call_41171 = R.string.zm_title_fail_to_call_41171;

    private StringIds() {
    }
}
