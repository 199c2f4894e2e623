/*
 * Gathers static helpers that the meeting screens call to query and act on the current conference.
 * Each call reads live state from the ConfMgr and ConfUI singletons; the class keeps nothing of
 * its own beyond a log tag. The boolean checks combine the conference context, the meeting info
 * proto, the local user's audio and video status and app preferences into yes/no answers for
 * toolbars, menus and participant lists. The action methods leave or end the call, connect or drop
 * VoIP, start call-outs to the saved call-me number, drive recording and show dialogs, tips and
 * toasts. autoConnectAudio picks between VoIP and a call-out, and ConfDataHelper flags shared with
 * startCallOut and handleCallOutStatusChanged make autoCallMyPhoneIfNeeded do nothing once a
 * call-out has been made or cancelled.
 */
package com.belrozo.videobox.conf.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrozo.cmmlib.ZoomAppPropData;
import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.ConfActivityNormal;
import com.belrozo.videobox.IPTService;
import com.belrozo.videobox.IntegrationActivity;
import com.belrozo.videobox.ZMApplication;
import com.belrozo.videobox.common.ConfConstants;
import com.belrozo.videobox.common.IPCActionType;
import com.belrozo.videobox.conf.ConfTrace;
import com.belrozo.videobox.confapp.AudioSessionMgr;
import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.CmmConfStatus;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.CmmUserList;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.ConfUI;
import com.belrozo.videobox.confapp.CustomizeInfo;
import com.belrozo.videobox.confapp.InterpretationMgr;
import com.belrozo.videobox.confapp.RecordMgr;
import com.belrozo.videobox.confapp.ShareSessionMgr;
import com.belrozo.videobox.confapp.TipMessageType;
import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.confapp.ZoomRaiseHandInWebinar;
import com.belrozo.videobox.confapp.bo.BOMgr;
import com.belrozo.videobox.confapp.bo.BOUtil;
import com.belrozo.videobox.confapp.component.ZMConfEnumViewMode;
import com.belrozo.videobox.confapp.meeting.ConfParams;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.confapp.param.ZMConfIntentParam;
import com.belrozo.videobox.confapp.poll.PollingMgr;
import com.belrozo.videobox.confapp.qa.ZoomQABuddy;
import com.belrozo.videobox.dialog.CallMeHeadsetDialog;
import com.belrozo.videobox.dialog.CallOutDialog;
import com.belrozo.videobox.dialog.RaiseHandDialog;
import com.belrozo.videobox.dialog.RecordingDisclaimerDialog;
import com.belrozo.videobox.fragment.CountryStore;
import com.belrozo.videobox.fragment.ChatFragment;
import com.belrozo.videobox.fragment.CallMeResultFragment;
import com.belrozo.videobox.fragment.NetworkAlertFragment;
import com.belrozo.videobox.fragment.meeting.qa.QAPanelLauncher;
import com.belrozo.videobox.fragment.meeting.qa.QAPanelViewHelper;
import com.belrozo.videobox.monitor.RecordStatusHelper;
import com.belrozo.videobox.poll.PollingDoc;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PTSettingHelper;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.util.ActivityStartHelper;
import com.belrozo.videobox.util.DialogUtils;
import com.belrozo.videobox.util.IPCHelper;
import com.belrozo.videobox.util.MeetingInvitationUtil;
import com.belrozo.videobox.util.PreferenceUtil;
import com.belrozo.videobox.util.UIMgr;
import com.belrozo.videobox.util.ZMConfUtil;
import com.belrozo.videobox.util.ZMPolicyDataHelper;
import com.belrozo.videobox.view.ConfToolbar;
import com.belrozo.videobox.view.ConfToastHelper;
import com.belrozo.videobox.view.IMAddrBookItem;
import com.belrozo.videobox.view.MeetingInfoHelper;
import com.belrozo.videobox.view.PListView;
import com.belrozo.videobox.view.TipHelper;
import com.belrozo.videobox.view.ParticipantItem;
import com.belrozo.videobox.view.ActiveCallInfo;
import com.belrozo.videobox.view.video.AbsVideoScene;
import com.belrozo.videobox.view.video.ActiveVideoScene;
import com.belrozo.videobox.view.video.VideoSceneHolder;
import com.belrozo.videobox.view.video.VideoSceneManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.webrtc.voiceengine.VoiceEnginContext;
import org.webrtc.voiceengine.VoiceEngineCompat;

import app.drawable.DrawableIds;
import app.res.ids.StringIds;

import us.belrozo.mdm.ZMPolicyUIHelper;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMFragment;
import us.zoom.androidlib.res.ZMLibStrings;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.HeadsetUtil;
import us.zoom.androidlib.util.IUIElement;
import us.zoom.androidlib.util.ZMLog;
import us.zoom.androidlib.utils.CompatUtils;
import us.zoom.androidlib.utils.DisplayUtils;
import us.zoom.androidlib.utils.IntentUtils;
import us.zoom.androidlib.utils.NetworkUtils;
import us.zoom.androidlib.utils.PhoneNumberUtils;
import us.zoom.androidlib.utils.ShareUtils;
import us.zoom.androidlib.utils.StringUtils;
import us.zoom.androidlib.utils.ViewTipUtils;
import us.zoom.androidlib.widget.ZMAlertDialog;

public class ConfHelper {

    /**
     * Log tag for every ZMLog call in this class; several audio checks append "Audio" to it so
     * their lines can be filtered separately.
     */
    private static final String TAG = "com.belrozo.videobox.p.d.d";

    /**
     * Private so the class is used only through its static methods.
     */
    private ConfHelper() {
    }

    /**
     * Can I rename myself?
     */
    public static boolean isParticipantRenameAllowed() {
        // A missing conference status object answers no; otherwise the rename permission from the
        // status object decides, with no separate check of the user's role.
        CmmConfStatus curConfStatus = ConfMgr.getInstance().getConfStatusObj();
        if (curConfStatus == null) {
            return false;
        }
        return curConfStatus.isAllowParticipantRename();
    }

    /**
     * Only a present audio manager, local user and audio status whose type is not 2 and whose
     * muted flag is clear return true; type 2 yields false just like any missing piece.
     */
    public static boolean isAudioUnmuted() {
        if (ConfMgr.getInstance().getAudioObj() == null) {
            ZMLog.w(TAG, "isAudioUnMuted: get audioMgr failed");
            return false;
        }
        CmmUser myUserItem = ConfMgr.getInstance().getMyself();
        if (myUserItem == null) {
            return false;
        }
        ConfAppProtos.CmmAudioStatus audioStatusObj = myUserItem.getAudioStatusObj();
        if (audioStatusObj == null || audioStatusObj.getAudiotype() == 2L) {
            return false;
        }
        return !audioStatusObj.getIsMuted();
    }

    /**
     * Whether it supports CallMe
     */
    public static boolean isCallMeEnabled2() {
        // With no context yet this returns true, so callers see an unknown meeting as permissive.
        // With a context, telephony off or the no_dial_out_to_phone launch parameter vetoes it.
        // Otherwise it is allowed if the meeting supports some call-out type, or if a user phone
        // info entry exists and the meeting flags a phone-number mismatch for call-out.
        CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        if (confContext == null) {
            ZMLog.i(TAG, "isCallMeEnabled() confContext==null");
            return true;
        }
        MeetingInfoProtos.MeetingInfoProto meetingItem = confContext.getMeetingItem();
        if (meetingItem != null) {
            if (meetingItem.getTelephonyOff()) {
                return false;
            }
        }
        if (confContext.getAppContextParams().getBoolean("no_dial_out_to_phone", false)) {
            return false;
        }
        return (meetingItem != null && meetingItem.getSupportCallOutType() != 0)
                || (getUserPhoneInfo() != null && isPSTNPhoneNumberNotMatchCallout2());
    }

    public static boolean isMyselfCoHost() {
        CmmUser user = ConfMgr.getInstance().getMyself();
        return user != null && user.isCoHost();
    }

    /**
     * Whether it supports DialIn
     */
    public static boolean isDialInEnabled2() {
        // Like isCallMeEnabled2, an absent context means true and telephony off or the
        // no_dial_in_via_phone parameter means false. Otherwise dial-in is offered only if the
        // context has a toll or toll-free call-in number; both empty gives false.
        CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        if (confContext == null) {
            ZMLog.i(TAG, "isDialInEnabled() confContext==null");
            return true;
        }
        MeetingInfoProtos.MeetingInfoProto meetingItem = confContext.getMeetingItem();
        if (meetingItem != null) {
            // if it is just VoIP, then we should disable this option
            if (meetingItem.getTelephonyOff()) {
                return false;
            }
        }
        if (confContext.getAppContextParams().getBoolean("no_dial_in_via_phone", false)) {
            return false;
        }
        ZMLog.i(TAG + "Audio", "isDialInEnabled() confContext.getPhoneCallInNumber()==" + confContext.getPhoneCallInNumber()
                + " confContext.getTollFreeCallInNumber()==" + confContext.getTollFreeCallInNumber());
        return (!StringUtils.isEmpty(confContext.getPhoneCallInNumber()) || !StringUtils.isEmpty(confContext.getTollFreeCallInNumber()));
    }

    public static boolean isDirectShareClient() {
        ConfMgr confMgr = ConfMgr.getInstance();
        CmmConfContext confContext = confMgr.getConfContext();
        if (confContext == null) {
            return false;
        }
        return confContext.isDirectShareClient();
    }

    /**
     * True when at least two clients are present or no call-out is in progress
     */
    public static boolean isMultiUserOrNotCallingOut() {
        // Example: one client while a call-out runs gives false; two clients give true whatever
        // the call-out state.
        ConfMgr confMgr = ConfMgr.getInstance();
        return confMgr.getClientUserCount() >= 2 || !confMgr.isCallingOut();
    }

    /**
     * Am I a guest in the meeting
     */
    public static boolean isMyselfGuest() {
        CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        return (confContext != null && confContext.amIGuest());
    }

    /**
     * Any one of three conditions hides the video view: the video manager hides users without
     * video in the wall view, a video scene is active, or this is a view-only client on MMR. A
     * missing video manager removes only the first condition.
     */
    public static boolean isVideoViewHidden() {
        VideoSessionMgr videoSessionMgr = ConfMgr.getInstance().getVideoObj();
        return (videoSessionMgr != null && videoSessionMgr.hideNoVideoUserInWallView())
                || VideoSceneManager.getInstance().hasActiveScene()
                || ConfMgr.getInstance().isViewOnlyClientOnMMR();
    }

    public static boolean isMyselfDisplayAsHost() {
        CmmUser myself = ConfMgr.getInstance().getMyself();
        return (myself != null && ConfUI.getInstance().isDisplayAsHost(myself.getNodeId()));
    }

    public static boolean isMyselfHostOrCoHost() {
        CmmUser myself = ConfMgr.getInstance().getMyself();
        return (myself != null && (myself.isHost() || myself.isCoHost()));
    }

    public static boolean isMyselfHostOrCoHostOrModerator() {
        CmmUser myself = ConfMgr.getInstance().getMyself();
        return (myself != null && (myself.isHost() || myself.isCoHost() || myself.isBOModerator()));
    }

    public static boolean isInBOMeeting() {
        BOMgr manager = ConfMgr.getInstance().getBOMgr();
        return manager != null && manager.isInBOMeeting();
    }

    public static boolean isInSilentMode() {
        ConfMgr confMgr = ConfMgr.getInstance();
        CmmConfContext confContext = confMgr.getConfContext();
        if (confContext == null) {
            return false;
        }
        return confContext.inSilentMode();
    }

    public static boolean isInVideoCompanionMode() {
        CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        return confContext != null && confContext.isInVideoCompanionMode();
    }

    /**
     * Counts come from getVideoUserCountForGallery, which already drops the local user when they
     * send video but chose not to see themselves. With the view hidden and the local user sending,
     * 2 tiles are needed if own video is shown and 1 otherwise; when not sending, 2. Example:
     * hidden view, sending, own video not shown, 2 video users: the count becomes 1, which meets
     * the threshold of 1, so true.
     */
    public static boolean hasEnoughVideoForGallery() {
        boolean notShowActiveVideo = isVideoViewHidden();
        boolean isShowMyVideoInGalleryView = ConfMgr.getInstance().getConfDataHelper().ismIsShowMyVideoInGalleryView();
        if (notShowActiveVideo) {
            CmmUser user = ConfMgr.getInstance().getMyself();
            int videoUserCount = getVideoUserCountForGallery();
            if (user != null && isSendingVideo(user)) {
                return (isShowMyVideoInGalleryView && videoUserCount >= 2) || (!isShowMyVideoInGalleryView && videoUserCount >= 1);
            }
            return videoUserCount >= 2;
        } else {
            int videoUserCount = getVideoUserCountForGallery();
            return (isShowMyVideoInGalleryView ? videoUserCount >= 2 : videoUserCount >= 1);
        }
    }

    /**
     * Is chat available in the meeting
     */
    public static boolean canChatInMeeting() {
        // A view-only meeting blocks chat for everyone, hosts included, and so does a missing
        // local user. Hosts and co-hosts then pass regardless of chat settings; anyone else needs
        // a context with chat on and private chat on, so an attendee is denied even when only
        // private chat is off.
        CmmUser myself = ConfMgr.getInstance().getMyself();
        if (myself == null || ConfMgr.getInstance().isViewOnlyMeeting()) {
            return false;
        }
        if (myself.isHost() || myself.isCoHost()) {
            return true;
        }

        CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        return confContext != null && !confContext.isChatOff() && !confContext.isPrivateChatOFF();
    }

    public static boolean isShowPresenterNameInWatermark() {
        CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        return confContext != null && confContext.needShowPresenterNameToWaterMark();
    }

    /**
     * Each of the three checks returns true when no context exists, so this is false until a
     * context is available; it becomes true only when VoIP, dial-in and call-me are all
     * unavailable.
     */
    public static boolean isNoAudioOptionAvailable() {
        return !ConfHelper.isVoIPEnabled2() && !ConfHelper.isDialInEnabled2() && !ConfHelper.isCallMeEnabled2();
    }

    public static boolean isPSTNTelephoneOnlyOwnNumber() {
        return isPSTNOnlyUseTelephone2() && isPSTNUseOwnPhoneNumber2();
    }

    /**
     * The four isPSTN*2 methods share one shape: read one flag from the meeting info proto, log it
     * under the Audio tag, and return false when the context or meeting item is missing.
     */
    public static boolean isPSTNHideInviteByPhone2() {
        CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        if (confContext != null) {
            MeetingInfoProtos.MeetingInfoProto meetingItem = confContext.getMeetingItem();
            if (meetingItem != null) {
                ZMLog.i(TAG + "Audio", "isPSTNHideInviteByPhone()==" + meetingItem.getPstnHideInviteByPhone());
                return meetingItem.getPstnHideInviteByPhone();
            }
        }
        return false;
    }

    public static boolean isPSTNOnlyUseTelephone2() {
        CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        if (confContext != null) {
            MeetingInfoProtos.MeetingInfoProto meetingItem = confContext.getMeetingItem();
            if (meetingItem != null) {
                ZMLog.i(TAG + "Audio", "isPSTNOnlyUseTelephone()==" + meetingItem.getPstnOnlyUseTelephone());
                return meetingItem.getPstnOnlyUseTelephone();
            }
        }
        return false;
    }

    public static boolean isPSTNPhoneNumberNotMatchCallout2() {
        CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        if (confContext != null) {
            MeetingInfoProtos.MeetingInfoProto meetingItem = confContext.getMeetingItem();
            if (meetingItem != null) {
                ZMLog.i(TAG + "Audio", "isPSTNPhoneNumberNotMatchCallout()==" + meetingItem.getPstnPhoneNumberNotMatchCallout());
                return meetingItem.getPstnPhoneNumberNotMatchCallout();
            }
        }
        return false;
    }

    public static boolean isPSTNUseOwnPhoneNumber2() {
        CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        if (confContext != null) {
            MeetingInfoProtos.MeetingInfoProto meetingItem = confContext.getMeetingItem();
            if (meetingItem != null) {
                ZMLog.i(TAG + "Audio", "isPSTNUseOwnPhoneNumber()==" + meetingItem.getPstnUseOwnPhoneNumber());
                return meetingItem.getPstnUseOwnPhoneNumber();
            }
        }
        return false;
    }

    /**
     * The same test as the last clause of isCallMeEnabled2: a user phone info entry exists and the
     * meeting flags it as not matching call-out.
     */
    public static boolean hasUserPhoneInfoMismatch() {
        return getUserPhoneInfo() != null && isPSTNPhoneNumberNotMatchCallout2();
    }

    /**
     * Whether computer audio in the meeting is connected.
     */
    public static boolean isComputerAudioConnected() {
        // A call-out in progress counts as not connected even if the status still reports another
        // type. Otherwise the local user's audio type must be 0, the type for which
        // disconnectAudioSession turns the audio session off.
        ConfMgr confMgr = ConfMgr.getInstance();
        if (confMgr.isCallingOut()) {
            return false;
        }
        CmmUser userItem = confMgr.getMyself();
        if (userItem == null) {
            return false;
        }

        ConfAppProtos.CmmAudioStatus audioStatus = userItem.getAudioStatusObj();
        if (audioStatus == null) {
            return false;
        }

        return 0L == audioStatus.getAudiotype();
    }

    /**
     * Maps a leave reason to the code sent in leave notifications through a fixed table; any value
     * not listed maps to 30. Example: leaveWithReason with reason 1 sends 11, with reason 23 sends
     * 26.
     */
    public static int convertErrorCode(int origCode) {
        int errorCode;
        switch (origCode) {
            case 1:
                errorCode = 11;
                break;
            case 3:
                errorCode = 12;
                break;
            case 5:
                errorCode = 19;
                break;
            case 6:
                errorCode = 14;
                break;
            case 8:
                errorCode = 15;
                break;
            case 9:
                errorCode = 10;
                break;
            case 11:
                errorCode = 13;
                break;
            case 12:
                errorCode = 20;
                break;
            case 13:
                errorCode = 17;
                break;
            case 14:
                errorCode = 18;
                break;
            case 15:
                errorCode = 5;
                break;
            case 16:
                errorCode = 28;
                break;
            case 19:
                errorCode = 21;
                break;
            case 20:
                errorCode = 22;
                break;
            case 21:
                errorCode = 23;
                break;
            case 22:
                errorCode = 24;
                break;
            case 23:
                errorCode = 26;
                break;
            case 61:
                errorCode = 44;
                break;
            default:
                errorCode = 30;
                break;
        }
        return errorCode;
    }

    /**
     * Classifies the meeting from three context flags, checked in the order audio-only,
     * share-only, then normal. Example: share-only and a call gives 2, share-only without a call
     * gives 4; audio-only and normal meetings that are not calls both give 3. The flags are logged
     * first so the chosen branch can be traced.
     */
    public static int getZoomConfType(@NonNull CmmConfContext confContext) {
        boolean isAudioOnlyMeeting = confContext.isAudioOnlyMeeting();
        boolean isShareOnlyMeeting = confContext.isShareOnlyMeeting();
        boolean isCall = confContext.isCall();
        ZMLog.i(TAG, "getZoomConfType, isAudioOnlyMeeting=%b, isShareOnlyMeeting=%b, isCall=%b",
                isAudioOnlyMeeting, isShareOnlyMeeting, isCall);
        if (isAudioOnlyMeeting) {
            return isCall ? 0 : 3;
        } else if (isShareOnlyMeeting) {
            return isCall ? 2 : 4;
        }
        return isCall ? 1 : 3;
    }

    /**
     * Uses the item's cached user when set, otherwise looks the user up by node id. The lookup may
     * return null, which the two-argument overload classifies as Others unless the item is myself
     * or a displayed host.
     */
    public static int getParticipantItemType(@NonNull ParticipantItem item) {
        return getParticipantItemType(item, item.user == null ? ConfMgr.getInstance().getUserById(item.nodeId) : item.user);
    }

    /**
     * Returns the ordinal of a PListView.ItemType, so reordering that enum changes the numbers
     * callers get. Precedence: myself, displayed host, pure computer-audio sharer, raised hand,
     * displayed co-host, interpreter, then unmuted audio versus Others. addParticipantToGroup
     * checks host, computer audio, interpreter, co-host and raised hand before myself, so a local
     * host is typed MySelf here but grouped as Host there.
     */
    public static int getParticipantItemType(@NonNull ParticipantItem item, @Nullable CmmUser user) {
        ConfMgr confMgr = ConfMgr.getInstance();
        ConfUI confUI = ConfUI.getInstance();
        CmmConfStatus confStatusObj = confMgr.getConfStatusObj();
        PListView.ItemType itemType;
        if (confStatusObj != null && confStatusObj.isMyself(item.nodeId)) {
            itemType = PListView.ItemType.MySelf;
        } else if (confUI.isDisplayAsHost(item.nodeId)) {
            itemType = PListView.ItemType.Host;
        } else if (user != null) {
            if (user.isSharingPureComputerAudio()) {
                itemType = PListView.ItemType.ComputerAudio;
            } else if (user.getRaiseHandState()) {
                itemType = PListView.ItemType.RaisedHands;
            } else if (confUI.isDisplayAsCohost(item.nodeId)) {
                itemType = PListView.ItemType.Cohost;
            } else if (user.isInterpreter()) {
                itemType = PListView.ItemType.Interpreter;
            } else {
                // Unmuted means an audio status exists, its type is not 2 and its muted flag is
                // clear, the same test isAudioUnmuted applies to the local user.
                ConfAppProtos.CmmAudioStatus audio = user.getAudioStatusObj();
                if (audio != null && audio.getAudiotype() != 2L && !audio.getIsMuted()) {
                    itemType = PListView.ItemType.UnmuteAudio;
                } else {
                    itemType = PListView.ItemType.Others;
                }
            }
        } else {
            itemType = PListView.ItemType.Others;
        }
        return itemType.ordinal();
    }

    /**
     * Renders the confidential watermark text into a bitmap rotated along its diagonal, or returns
     * null when there is no watermark text or the bitmap cannot be created. A portrait size is
     * first widened: width takes the old height and height becomes height squared over width. For
     * example, 1080x1920 becomes 1920x3413, which is still taller than wide, so the else branch
     * below runs.
     */
    @Nullable
    public static Bitmap createWatermarkBitmap(int width, int height, int textColor, float multi) {

        String text = getConfidentialWatermark();
        if (StringUtils.isEmpty(text)) {
            return null;
        }
        int screenWidth = width, screenHeight = height;
        if (screenWidth < screenHeight) {
            int expandedHeight = screenHeight * screenHeight / screenWidth;
            screenWidth = screenHeight;
            screenHeight = expandedHeight;
        }
        // A throwaway TextView supplies the default typeface so the watermark matches ordinary
        // text; the size is 36sp, and textColor is a resource id resolved through the app context.
        TextPaint paint = new TextPaint();
        TextView textView = new TextView(ZMApplication.getAppContext());
        Typeface typeface = textView.getTypeface();

        paint.setTypeface(typeface);
        paint.setTextSize(DisplayUtils.spToPx(ZMApplication.getAppContext(), 36));
        int color = ZMApplication.getAppContext().getResources().getColor(textColor);
        paint.setColor(color); // text color
        paint.setAntiAlias(true); // 设置锯齿

        paint.setStyle(Paint.Style.FILL);
        // Dividing the one-line width by multi makes StaticLayout wrap the text onto about multi
        // lines: multi 2 splits a 600px line into centred lines about 300px wide, and textHeight
        // then covers every line.
        int textWidth = (int) (paint.measureText(text) / multi);
        StaticLayout staticLayout = new StaticLayout(text, paint, textWidth, Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);

        int textHeight = staticLayout.getHeight();
        double angle;
        double expantedLength;
        double ratio;
        // The bitmap must hold the text box rotated onto the diagonal. For a 1920x1080 box with
        // textWidth 400 and textHeight 100: angle = atan(1080/1920) ≈ 29.4°, length =
        // 100·1920/1080 + 400 ≈ 578, width = 578·cos(angle) ≈ 503. The height below keeps the
        // screen ratio: 1080·503/1920 = 282.
        if (screenWidth >= screenHeight) {
            angle = Math.atan((float) screenHeight / screenWidth); // 弧度
            expantedLength = textHeight * ((double) screenWidth / screenHeight) + textWidth;
            ratio = Math.cos(angle);
        } else {
            angle = Math.atan((float) screenWidth / screenHeight); // 弧度
            expantedLength = textHeight * ((double) screenHeight / screenWidth) + textWidth;
            ratio = Math.sin(angle);
        }
        int expantedWidth = (int) (expantedLength * ratio);
        // Height is derived from width using the possibly widened screen ratio, so the bitmap has
        // the same aspect as the box computed above.
        int expantedHeight = screenHeight * expantedWidth / screenWidth;

        Bitmap textBitmap = null;
        // Bitmap.createBitmap throws IllegalArgumentException when either computed size is 0 or
        // below; the catch turns that into a null result instead of a crash.
        try {
            textBitmap = Bitmap.createBitmap(expantedWidth, expantedHeight, Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            return null;
        }
        Canvas canvas = new Canvas(textBitmap); // 在bitmap上绘制可见的图形

        // Rotates counter-clockwise by the bitmap's own diagonal angle around its centre, e.g.
        // atan(282/503) ≈ 29.3°. The translate then centres the text block, so the text runs
        // corner to corner.
        Matrix matrix = new Matrix();
        matrix.setRotate(-(float) Math.toDegrees(Math.atan((float) expantedHeight / expantedWidth)), expantedWidth / 2,
                expantedHeight / 2);
        canvas.setMatrix(matrix);

        canvas.translate((expantedWidth - textWidth) / 2, (expantedHeight - textHeight) / 2);
        staticLayout.draw(canvas);

        // The colour and style change only after staticLayout.draw, because that layout keeps a
        // reference to this same paint. The second layout uses the same text and width so its
        // lines wrap identically, and draws a hairline outline (stroke width 0) in black at alpha
        // 0x1A over the filled glyphs.
        paint.setColor(0x1A000000);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(0.0F);
        StaticLayout line = new StaticLayout(text, paint, textWidth, Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
        line.draw(canvas);
        return textBitmap;
    }

    /**
     * Builds a label from the first non-null alternate host only, because the loop breaks after
     * it. The name is first plus last name, or the last name alone, or the email when both are
     * empty. With more than one entry, the string resource formats that name with the number of
     * others, null entries included; three hosts give the first host's name and 2.
     */
    @Nullable
    public static String getAlterHostNames(@NonNull Context context, @Nullable List<MeetingInfoProtos.AlterHost> alterHosts) {
        if (alterHosts == null || alterHosts.isEmpty()) {
            return null;
        }
        StringBuilder nameBuilder = new StringBuilder();
        for (MeetingInfoProtos.AlterHost alterHost : alterHosts) {
            if (alterHost == null) {
                continue;
            }
            String name = alterHost.getFirstName();
            if (StringUtils.isEmpty(name)) {
                name = alterHost.getLastName();
                if (!StringUtils.isEmpty(name)) {
                    nameBuilder.append(name);
                }
            } else {
                nameBuilder.append(name);
                if (!StringUtils.isEmpty(alterHost.getLastName())) {
                    nameBuilder.append(" ");
                    nameBuilder.append(alterHost.getLastName());
                }
            }

            // name is still empty only when both first and last names were empty, because a
            // non-empty first name stays in name.
            if (StringUtils.isEmpty(name)) {
                name = alterHost.getEmail();
                nameBuilder.append(name);
            }
            break;
        }

        if (alterHosts.size() > 1) {
            return context.getString(StringIds.zm_desc_alterhost_21201,
                    nameBuilder.toString(),
                    alterHosts.size() - 1);
        }
        return nameBuilder.toString();
    }

    /**
     * Splits on '#' or ',' (the split argument is a regex alternation), keeps the parts that
     * contain '@' and rejoins them with commas; three parts where only the first and third contain
     * '@' yield those two joined by one comma. If no part contains '@', the result is "". Input
     * made only of separators, such as ",#", splits to an empty array and is returned unchanged.
     */
    @NonNull
    public static String filterEmailAddresses(@Nullable String origEmails) {
        if (StringUtils.isEmpty(origEmails)) {
            return "";
        }
        String emails = "";
        String[] adds = origEmails.split("#|,");

        if (adds.length > 0) {
            for (String e : adds) {
                if (!StringUtils.isEmpty(e) && e.contains("@")) {
                    emails = emails + e + ",";
                }
            }
            // Drops the comma appended after the last kept part; an empty result skips this.
            if (emails.length() > 1) {
                emails = emails.substring(0, emails.length() - 1);
            }
            return emails;
        }
        return origEmails;
    }

    /**
     * Acts only when the selected player stream type is 0, or negative while a call is off-hook,
     * and the device supports telephony or has a wired or Bluetooth headset on. Within that, audio
     * type 0 or an off-hook call sets the loudspeaker preference to 0 for ports 1 and 2, or port 3
     * with a wired headset on, and to 1 for any other port; the port is then passed to
     * ConfUI.changeAudioOutput.
     */
    public static void switchAudioOutput(@NonNull Context context, long audioType, int audioOutPort) {
        AudioSessionMgr audioMgr = ConfMgr.getInstance().getAudioObj();
        if (audioMgr == null) {
            return;
        }

        boolean isAudioTypeNormal = false;
        int playerStream = VoiceEnginContext.getSelectedPlayerStreamType();

        if (playerStream == 0
                || (playerStream < 0 && ConfUI.getInstance().isCallOffHook())) {
            isAudioTypeNormal = true;
        }

        boolean isTeleCallSupported = VoiceEngineCompat.isFeatureTelephonySupported(context);
        HeadsetUtil headsetUtil = HeadsetUtil.getInstance();
        boolean isHeadsetOn = headsetUtil.isWiredHeadsetOn() || headsetUtil.isBluetoothHeadsetOn();

        if (isAudioTypeNormal && (isTeleCallSupported || isHeadsetOn)) {
            if (audioType == 0L || ConfUI.getInstance().isCallOffHook()) {
                if ((audioOutPort == 3 && headsetUtil.isWiredHeadsetOn())
                        || audioOutPort == 2
                        || audioOutPort == 1) {
                    audioMgr.setPreferedLoudSpeakerStatus(0);
                } else {
                    audioMgr.setPreferedLoudSpeakerStatus(1);
                }
                ConfUI.getInstance().changeAudioOutput(audioOutPort);
            }
        }
    }

    /**
     * Sets the leaving flag before ending the conference for everyone; a null activity means
     * nothing is ended. leaveCall is the counterpart that leaves instead of ending.
     */
    public static void endCall(@Nullable ConfActivity confActivity) {
        if (confActivity != null) {
            ZMLog.d(TAG, "endCall");
            confActivity.setLeaving(true);
            ConfMgr.getInstance().endConference();
        }
    }

    /**
     * There are three paths. Reason 10 leaves the conference directly. Reason 23 only records a
     * leave reason (convertErrorCode gives 26) and does not call leaveConference. Both then post
     * SHOW_JOIN_ERROR with the reason alone and mark the activity as leaving. Every other reason
     * records the converted code, posts SHOW_JOIN_ERROR with an extra error code and exits through
     * leaveCall.
     */
    public static void leaveWithReason(@NonNull ConfActivity confActivity, int reasonCode) {
        int errorCode = -1;
        if (reasonCode == 10) {
            //just leave the conf
            ZMLog.d(TAG, "leaveAndUpdate");
            ConfMgr.getInstance().leaveConference();
        } else if (reasonCode == 23) {
            ZMLog.d(TAG, "leaveAndLogin");
            ConfMgr.getInstance().notifyConfLeaveReason(String.valueOf(ConfHelper.convertErrorCode(reasonCode)), true, false);
        } else {
            // The extra error code is the last network error for reason 1, the participant limit
            // for reason 9 when a context exists, and -1 otherwise; the third notify argument is
            // true only for reason 1.
            if (reasonCode == 1) {
                errorCode = ConfMgr.getInstance().getLastNetworkErrorCode();
            } else if (reasonCode == 9) {
                CmmConfContext conf = ConfMgr.getInstance().getConfContext();
                if (conf != null) {
                    errorCode = conf.getParticipantLimit();
                }
            }
            ConfMgr.getInstance().notifyConfLeaveReason(String.valueOf(ConfHelper.convertErrorCode(reasonCode)), true,
                    reasonCode == 1);
            IPCHelper.getInstance().notifyLeaveAndPerformAction(IPCActionType.SHOW_JOIN_ERROR.ordinal(), reasonCode,
                    errorCode);
            leaveCall(confActivity);
            return;
        }

        IPCHelper.getInstance().notifyLeaveAndPerformAction(IPCActionType.SHOW_JOIN_ERROR.ordinal(), reasonCode);
        confActivity.setLeaving(true);
    }

    /**
     * Acts on a new host id only when it is non-zero, equals the conference number, the conference
     * is a call and the launch reason is 1. The original host then ends the meeting for all and
     * anyone else leaves; every other case returns without action.
     */
    public static void leaveIfOriginalHost(@Nullable ConfActivity confActivity, long hostIDNew) {
        if (confActivity == null) {
            return;
        }
        if (hostIDNew == 0) {
            return;
        }
        ConfMgr confMgr = ConfMgr.getInstance();
        CmmConfContext confContext = confMgr.getConfContext();
        if (confContext == null) {
            return;
        }

        long confNumber = confContext.getConfNumber();
        if (hostIDNew != confNumber) {
            return;
        }

        int launchReason = confContext.getLaunchReason();
        if (!confContext.isCall() || launchReason != 1) {
            return;
        }

        if (confContext.getOrginalHost()) {
            ConfHelper.endCall(confActivity);
        } else {
            ConfHelper.leaveCall(confActivity);
        }
    }


    /**
     * A non-empty password is submitted with the nickname, and the nickname is saved only if
     * non-empty. An empty password instead confirms the join and saves the nickname even when it
     * is empty. It then switches straight to the conference view if the activity is still waiting
     * to join and no call-out is running.
     */
    public static void joinWithInputPassword(@NonNull ConfActivity confActivity, String password, String nickName) {
        if (!StringUtils.isEmpty(password)) {
            if (!StringUtils.isEmpty(nickName)) {
                PreferenceUtil.saveStringValue("screen_name", nickName);
            }
            ConfMgr.getInstance().onUserInputPassword(password, nickName, false);
        } else {
            PreferenceUtil.saveStringValue("screen_name", nickName);
            ConfMgr.getInstance().onUserConfirmToJoin(true, nickName);
            if (confActivity.getConfStateHelper().isWaitingForJoin() && !ConfMgr.getInstance().isCallingOut()) {
                confActivity.switchViewTo(ZMConfEnumViewMode.CONF_VIEW);
            }
        }
    }

    /**
     * The mute-by-self flag is set before stopAudio, so it is already in place while the stop
     * runs. If stopAudio returns false, the earlier value, derived from the conference option, is
     * put back. Without a context nothing happens.
     */
    public static void stopAudioWithMuteFlag(AudioSessionMgr audioMgr) {
        ConfMgr confMgr = ConfMgr.getInstance();
        CmmConfContext confContext = confMgr.getConfContext();
        if (confContext == null) {
            return;
        }
        long confOption = confContext.getConfOption();
        audioMgr.setMutebySelfFlag(true);
        if (!audioMgr.stopAudio()) {
            audioMgr.setMutebySelfFlag(confContext.getOldMuteMyselfFlag(confOption));
        }
    }

    /**
     * Builds the toolbar button bitmask. 448 is 0x1C0, which holds the 0x40, 0x80 and 0x100 bits
     * that later steps clear when raising hands is not allowed, Q&A is off, or chat is off or
     * hidden by the sdk_no_chat preference. When not connected, 448 is applied unchanged; when
     * connected but there is no context, the toolbar is left untouched.
     */
    public static void updateToolbarButtons(@NonNull ConfToolbar toolbar, @Nullable CmmUser user) {
        ConfMgr confMgr = ConfMgr.getInstance();
        int iButton = 448;
        if (confMgr.isConfConnected()) {
            CmmConfContext confContext = confMgr.getConfContext();
            if (confContext == null) {
                return;
            }

            // A user with an audio status replaces the base: type 2 gives 450 (0x1C2), a view-only
            // user who can talk 482 (0x1E2), anyone else 480 (0x1E0); a null user or status keeps
            // 448. Example: type 2 with chat off and raising hands disallowed gives 450 & ~0x100 &
            // ~0x40 = 130.
            if (user != null) {
                ConfAppProtos.CmmAudioStatus audio = user.getAudioStatusObj();
                if (audio != null) {
                    if (audio.getAudiotype() == 2L) {
                        iButton = 450;
                    } else if (user.isViewOnlyUserCanTalk()) {
                        iButton = 482;
                    } else {
                        iButton = 480;
                    }
                }
            }

            if (confContext.isQANDAOFF()) {
                iButton &= ~0x80;
            }

            if (confContext.isChatOff()) {
                iButton &= ~0x100;
            } else {
                // The unread count is pushed only when chat is on; sdk_no_chat clears the chat bit
                // afterwards and does not reset the count.
                int[] msgIds = confMgr.getUnreadChatMessageIndexes();
                if (msgIds != null) {
                    toolbar.setChatsButton(msgIds.length);
                }
            }
            if (PreferenceUtil.readBooleanValue("sdk_no_chat", false)) {
                iButton &= ~0x100;
            }
            CmmConfStatus confStatusObj = confMgr.getConfStatusObj();
            if (confStatusObj != null) {
                boolean aBoolean = confStatusObj.isAllowRaiseHand();
                if (!aBoolean) {
                    iButton &= ~0x40;
                }
            }

        }
        toolbar.setButtons(iButton);
    }

    /**
     * Files the item under the name of the first matching ItemType and creates the list on first
     * use, so the map holds only non-empty groups. Precedence: displayed host, pure computer
     * audio, interpreter, displayed co-host, raised hand, myself, then unmuted audio versus
     * Others. Nothing checks for duplicates, so adding an item twice lists it twice;
     * fillParticipantList reads the groups back in enum order.
     */
    public static void addParticipantToGroup(@NonNull ParticipantItem participantItem,
            @NonNull CmmUser cmmUser,
            @NonNull ConfUI confUI,
            @NonNull HashMap<String, List<ParticipantItem>> users,
            @Nullable CmmConfStatus confStatus) {
        List<ParticipantItem> list = null;
        if (confUI.isDisplayAsHost(participantItem.nodeId)) {
            list = users.get(PListView.ItemType.Host.name());
            if (list == null) {
                list = new ArrayList<>();
                users.put(PListView.ItemType.Host.name(), list);
            }
        } else if (cmmUser.isSharingPureComputerAudio()) {
            list = users.get(PListView.ItemType.ComputerAudio.name());
            if (list == null) {
                list = new ArrayList<>();
                users.put(PListView.ItemType.ComputerAudio.name(), list);
            }
        } else if (cmmUser.isInterpreter()) {
            list = users.get(PListView.ItemType.Interpreter.name());
            if (list == null) {
                list = new ArrayList<>();
                users.put(PListView.ItemType.Interpreter.name(), list);
            }
        } else if (confUI.isDisplayAsCohost(participantItem.nodeId)) {
            list = users.get(PListView.ItemType.Cohost.name());
            if (list == null) {
                list = new ArrayList<>();
                users.put(PListView.ItemType.Cohost.name(), list);
            }
        } else if (cmmUser.getRaiseHandState()) {
            list = users.get(PListView.ItemType.RaisedHands.name());
            if (list == null) {
                list = new ArrayList<>();
                users.put(PListView.ItemType.RaisedHands.name(), list);
            }
        } else if (confStatus != null && confStatus.isMyself(participantItem.nodeId)) {
            list = users.get(PListView.ItemType.MySelf.name());
            if (list == null) {
                list = new ArrayList<>();
                users.put(PListView.ItemType.MySelf.name(), list);
            }
        } else {
            // No audio status or type 2 counts as Others, and so does muted audio; only a present,
            // non-2, unmuted status goes to UnmuteAudio.
            ConfAppProtos.CmmAudioStatus audio = cmmUser.getAudioStatusObj();
            if (audio == null || audio.getAudiotype() == 2L) {
                list = users.get(PListView.ItemType.Others.name());
                if (list == null) {
                    list = new ArrayList<>();
                    users.put(PListView.ItemType.Others.name(), list);
                }
            } else {
                if (audio.getIsMuted()) {
                    list = users.get(PListView.ItemType.Others.name());
                    if (list == null) {
                        list = new ArrayList<>();
                        users.put(PListView.ItemType.Others.name(), list);
                    }
                } else {
                    list = users.get(PListView.ItemType.UnmuteAudio.name());
                    if (list == null) {
                        list = new ArrayList<>();
                        users.put(PListView.ItemType.UnmuteAudio.name(), list);
                    }
                }
            }
        }
        list.add(participantItem);
    }

    /**
     * Concatenates the groups in ItemType declaration order into primaryList until
     * ConfConstants.MAX_LIST_SIZE would be exceeded. The group that crosses the limit is split,
     * and every later group goes to secondaryList. Both lists are appended to, not cleared.
     */
    public static void fillParticipantList(@NonNull HashMap<String, List<ParticipantItem>> users,
            @NonNull List<ParticipantItem> primaryList,
            @NonNull List<ParticipantItem> secondaryList) {
        boolean isInSecondary = false;
        for (PListView.ItemType type : PListView.ItemType.values()) {
            List<ParticipantItem> list = users.get(type.name());
            if (list != null && !list.isEmpty()) {
                if (isInSecondary) {
                    secondaryList.addAll(list);
                    continue;
                }
                // The > keeps a group that exactly reaches the limit whole in primary. Example
                // with a limit of 100 and 90 items already in primary: a group of 25 puts 10 in
                // primary and 15 in secondary. If primary is already full, size is 0 and the whole
                // group goes to secondary.
                isInSecondary = list.size() + primaryList.size() > ConfConstants.MAX_LIST_SIZE;
                if (!isInSecondary) {
                    primaryList.addAll(list);
                } else {
                    int size = ConfConstants.MAX_LIST_SIZE - primaryList.size();
                    if (size > 0) {
                        primaryList.addAll(list.subList(0, size));
                    }
                    if (size < list.size()) {
                        secondaryList.addAll(list.subList(size, list.size()));
                    }
                }
            }
        }
    }

    /**
     * Keeps the emails of alterHosts that also appear in alterHostEmails, unions them with the
     * cached set and stores the result as JSON under android.alternate.host.cache. Nothing is
     * written when that intersection is empty or ZoomAppPropData is unavailable, and this method
     * never removes cached entries. getAlternateHostCache reads the value back with the same
     * Set<String> type token.
     */
    public static void saveAlternateHosts(@Nullable List<MeetingInfoProtos.AlterHost> alterHosts,
            @NonNull Set<String> alterHostEmails) {
        if (alterHosts != null && !alterHosts.isEmpty()) {
            Set<String> newAlterEmails = new HashSet<>();
            for (MeetingInfoProtos.AlterHost host : alterHosts) {
                String email = host.getEmail();
                if (alterHostEmails.contains(email)) {
                    newAlterEmails.add(email);
                }
            }
            if (!newAlterEmails.isEmpty()) {
                ZoomAppPropData appPropData = ZoomAppPropData.getInstance();
                if (appPropData != null) {
                    Set<String> cache = getAlternateHostCache();
                    if (cache != null && !cache.isEmpty()) {
                        newAlterEmails.addAll(cache);
                    }
                    appPropData.setKeyValue("android.alternate.host.cache",
                            new Gson().toJson(newAlterEmails, new TypeToken<Set<String>>() {
                            }.getType()));
                }
            }
        }
    }

    /**
     * Builds an action from the package name and starts the matching activity for a result with
     * request code 1008. When no activity resolves, CallMeResultFragment is shown with the same
     * code instead. A failure to start is logged and swallowed.
     */
    public static void callMyPhone(@NonNull ZMActivity activity) {
        String action = activity.getPackageName() + ".intent.action.CallMyPhone";
        Intent intent = new Intent(action);
        if (!IntentUtils.canResolveIntent(activity, intent)) {
            CallMeResultFragment.show(activity, 1008);
        } else {
            try {
                ActivityStartHelper.startActivityForResult(activity, intent, 1008);
            } catch (Exception e) {
                ZMLog.e(TAG, e, "");
            }
        }
    }

    /**
     * The result is narrowed to int. Status 0 and 4 through 16 dismiss the call-out dialog and set
     * the auto-called-or-cancelled flag, which makes autoCallMyPhoneIfNeeded skip later attempts;
     * other values leave the dialog up. The second switch then picks a follow-up dialog.
     */
    public static void handleCallOutStatusChanged(@NonNull final ZMActivity activity,
            long result) {
        ZMLog.i(TAG, "handleCallOutStatusChanged ret=" + result);
        int status = (int) result;
        if (status != 0) {
            switch (status) {
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                    CallOutDialog.dismiss(activity.getSupportFragmentManager());
                    ConfMgr.getInstance().getConfDataHelper().setmIsAutoCalledOrCanceledCall(true);
                    break;
            }
        } else {
            CallOutDialog.dismiss(activity.getSupportFragmentManager());
            ConfMgr.getInstance().getConfDataHelper().setmIsAutoCalledOrCanceledCall(true);
        }
        // 4, 7 and 9 offer a retry that calls startCallOut again with the formatted saved number;
        // 12, 14 and 15 show a not-supported message; 5 offers to change the number through
        // callMyPhone. Without a saved number and country, the retry and change dialogs are
        // skipped.
        switch (status) {
            case 4:
            case 7:
            case 9:
                final String number = getCallMePhoneNumber();
                if (StringUtils.isEmpty(number)) {
                    return;
                }
                DialogUtils.showAlertDialog(activity,
                        activity.getString(StringIds.zm_title_fail_to_call_41171),
                        number,
                        StringIds.zm_btn_retry,
                        StringIds.zm_btn_cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startCallOut(activity, number);
                            }
                        });
                break;
            case 12:
            case 14:
            case 15:
                DialogUtils.showAlertDialog(activity,
                        StringIds.zm_msg_number_not_support_41171,
                        StringIds.zm_btn_ok);
                break;
            case 5:
                final String callMePhoneNumber = getCallMePhoneNumber();
                if (StringUtils.isEmpty(callMePhoneNumber)) {
                    return;
                }
                DialogUtils.showAlertDialog(activity,
                        activity.getString(StringIds.zm_title_fail_to_call_41171),
                        callMePhoneNumber,
                        StringIds.zm_btn_modify_41171, StringIds.zm_btn_cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callMyPhone(activity);
                            }
                        });
                break;
        }
    }

    public static void updateMeetingIdText(@Nullable ZMActivity activity, @Nullable TextView tvMeetingId,
            @Nullable final ConfParams params,
            boolean canShowMeetingInfo,
            boolean isPhone) {
        // Passes an empty user name, so the title falls back to the generic meeting title outside
        // breakout meetings.
        updateMeetingIdText(activity, tvMeetingId, "", params, canShowMeetingInfo, isPhone);
    }

    /**
     * Configures the meeting title view. It is hidden when params disable it; otherwise it shows
     * the user name or the generic title, or the breakout room name inside a breakout meeting. It
     * also sets an encryption icon on the left, a drop-down icon on the right, and an
     * accessibility description made of the visible title, the optional meeting-info labels and
     * the encryption label.
     */
    public static void updateMeetingIdText(@Nullable final ZMActivity activity,
            @Nullable TextView tvMeetingId, String userName,
            @Nullable final ConfParams params,
            boolean canShowMeetingInfo, boolean isPhone) {
        if (activity == null || tvMeetingId == null) {
            return;
        }
        CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        if (confContext == null) {
            return;
        }
        if (params != null && params.isMeetingIdTextDisabled()) {
            tvMeetingId.setVisibility(View.GONE);
            return;
        }
        tvMeetingId.setVisibility(View.VISIBLE);
        String title = "";
        if (!BOUtil.isInBOMeeting()) {
            if (TextUtils.isEmpty(userName)) {
                tvMeetingId.setText(StringIds.zm_meeting_title);
            } else {
                tvMeetingId.setText(userName);
            }

        } else {
            title = BOUtil.getMyBOMeetingName(2);
            tvMeetingId.setText(title);
        }

        StringBuilder cdTextBuilder = new StringBuilder();
        cdTextBuilder.append(tvMeetingId.getText());

        cdTextBuilder.append(", ");
        if (canShowMeetingInfo) {
            cdTextBuilder.append(activity.getString(StringIds.zm_lbl_meeting_info)).append(", ")
                    .append(activity.getString(StringIds.zm_sip_sms_session_member_item_detail_desc_137657)).append(", ");
        }
        // isPhone false switches all three icons to their on-dark variants. Outside night mode,
        // the encryption icons are then replaced by icon_gcm and icon_ecb regardless of isPhone,
        // while the drop-down keeps its choice.
        int iconEncryOn = DrawableIds.ic_encryption_gcm;
        int iconEncryOff = DrawableIds.ic_encryption_ecb;
        int iconVideoDown = DrawableIds.ic_drop_down;
        if (!isPhone) {
            iconEncryOn = DrawableIds.ic_encryption_gcm_on_dark;
            iconEncryOff = DrawableIds.ic_encryption_ecb_on_dark;
            iconVideoDown = DrawableIds.ic_drop_down_on_dark;
        }
        if (!CompatUtils.isUIModeNight()) {
            iconEncryOn = DrawableIds.icon_gcm;
            iconEncryOff = DrawableIds.icon_ecb;
        }
        // Compound drawables need explicit bounds, and the minimum size shows them at their
        // intrinsic dimensions. Without canShowMeetingInfo, a transparent drawable still fills the
        // right slot.
        Drawable d2 = activity.getDrawable(
                canShowMeetingInfo ? iconVideoDown : DrawableIds.zm_transparent);
        if (d2 != null) {
            d2.setBounds(0, 0, d2.getMinimumWidth(), d2.getMinimumHeight());
        }

        // Algorithm 1 shows the ecb icon and label, 2 the gcm icon and label, and any other value
        // a transparent icon with no label appended.
        int encryType = confContext.getConfEncryptionAlg();
        Drawable d1;
        switch (encryType) {
            case 1:
                d1 = activity.getDrawable(iconEncryOff);
                cdTextBuilder.append(activity.getString(StringIds.zm_lbl_encryption_ecb_155209));
                break;
            case 2:
                d1 = activity.getDrawable(iconEncryOn);
                cdTextBuilder.append(activity.getString(StringIds.zm_lbl_encryption_gcm_155209));
                break;
            default:
                d1 = activity.getDrawable(DrawableIds.zm_transparent);
        }
        if (d1 != null) {
            d1.setBounds(0, 0, d1.getMinimumWidth(), d1.getMinimumHeight());
        }
        tvMeetingId.setCompoundDrawables(d1, null, d2, null);
        tvMeetingId.setCompoundDrawablePadding(DisplayUtils.dpToPx(activity, 10));
        // The click listener is only attached here; when canShowMeetingInfo is false, this method
        // neither attaches nor removes one.
        if (canShowMeetingInfo) {
            tvMeetingId.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MeetingInfoHelper.show(activity.getSupportFragmentManager());
                }
            });
        }
        tvMeetingId.setContentDescription(cdTextBuilder.toString());
    }

    /**
     * Copies the invite URL and stops if copying fails. With skipShowToast true, a plain long
     * Toast appears at once. With false, the feedback is queued on the activity's event task
     * manager under copyInviteLinkAndShowTip and shows a 4000 ms conference toast plus, when tips
     * are allowed, a tip anchored on the window's decor view.
     */
    public static void copyInviteLink(@Nullable final ZMActivity activity,
            final boolean isPhone, boolean skipShowToast) {
        if (activity == null) {
            return;
        }
        if (!MeetingInvitationUtil.copyInviteURL(activity)) {
            return;
        }

        final String toastMsg = activity.getString(StringIds.zm_lbl_turn_on_auto_copy_meeting_link_topic_64735);
        if (skipShowToast) {
            Toast.makeText(activity, toastMsg, Toast.LENGTH_LONG).show();
        } else {
            activity.getEventTaskManager().push("copyInviteLinkAndShowTip",
                    new EventAction("copyInviteLinkAndShowTip") {
                        @Override
                        public void run(@NonNull IUIElement listener) {
                            ZMLog.d(TAG, "copyInviteLinkAndShowTip");
                            ConfToastHelper.show(activity.getSupportFragmentManager(), toastMsg, 4000L, isPhone);
                            if (ViewTipUtils.isTipAllowed(activity)) {
                                ViewTipUtils.showTip(activity.getWindow().getDecorView(),
                                        StringIds.zm_lbl_turn_on_auto_copy_meeting_link_topic_64735);
                            }
                        }
                    });
        }
    }

    /**
     * Resolves the fragment's host activity; a null fragment or a detached one ends silently, and
     * showChatForUser then applies its own private-chat checks.
     */
    public static void showChatFromFragment(@Nullable ZMFragment fragment, long sessionId) {
        if (fragment == null) {
            return;
        }
        ZMActivity activity = (ZMActivity) fragment.getActivity();
        if (activity == null) {
            return;
        }
        showChatForUser(activity, sessionId);
    }

    /**
     * Looks up the Q&A buddy for a node id and applies isHighlightedGuest to it; isHighlightedUser
     * uses this for view-only users who can talk.
     */
    private static boolean isQABuddyByNodeId(long userId) {
        ZoomQABuddy buddy = ZMConfUtil.getZoomQABuddyByNodeId(userId);
        return (buddy != null && isHighlightedGuest(buddy));
    }

    /**
     * Needs both share support on the device, per ShareUtils, and a context whose desktop sharing
     * is not disabled; no context means false.
     */
    public static boolean isShareDesktopAllowed(Context cxt) {
        if (!ShareUtils.isShareSupported(cxt)) {
            return false;
        }
        CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        if (confContext == null) {
            return false;
        }
        ZMLog.w(TAG, "confContext.isShareDesktopDisabled() = " + confContext.isShareDesktopDisabled());
        return !confContext.isShareDesktopDisabled();
    }

    /**
     * When there is no connectivity, shows a NetworkAlertFragment through the fragment's manager
     * and returns false so the caller can stop the action.
     */
    public static boolean checkNetworkConnected(@NonNull Fragment fragment) {
        if (!NetworkUtils.isNetworkConnected(ZMApplication.getAppContext())) {
            NetworkAlertFragment.newInstance(StringIds.zm_alert_network_disconnected)
                    .show(fragment.getFragmentManager(), NetworkAlertFragment.class.getName());
            return false;
        }
        return true;
    }

    /**
     * MMR users, pure call-in users and users in silent mode never count as sending, whatever
     * their video status says; otherwise the status's sending flag decides.
     */
    private static boolean isSendingVideo(@Nullable CmmUser user) {
        if (user == null || user.isMMRUser() || user.isPureCallInUser()
                || user.inSilentMode()) {
            return false;
        }
        ConfAppProtos.CmmVideoStatus myVideoStatusObj = user.getVideoStatusObj();
        return myVideoStatusObj != null && myVideoStatusObj.getIsSending();
    }

    /**
     * True only for a listener: interpretation is enabled and started, the local user is not an
     * interpreter, and isComputerAudioConnected holds.
     */
    public static boolean isInterpretationActiveForUser(@Nullable InterpretationMgr mgr) {
        if (mgr == null) {
            return false;
        }
        return (mgr.isInterpretationEnabled()
                && mgr.isInterpretationStarted()
                && !mgr.isInterpreter()
                && ConfHelper.isComputerAudioConnected());
    }

    /**
     * A context-level screen-share disable overrides the params, and a missing context disables
     * the button.
     */
    public static boolean isShareButtonEnabled(@NonNull ConfParams params) {
        final CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        if (confContext == null) {
            return false;
        }
        if (confContext.isScreenShareDisabled()) {
            return false;
        }

        return !params.isShareButtonDisabled();
    }

    /**
     * A buddy is highlighted when the feature is on, the buddy is a guest and the local user is
     * not a guest; a null buddy or context gives false.
     */
    public static boolean isHighlightedGuest(@Nullable ZoomQABuddy buddy) {
        if (buddy == null) {
            return false;
        }
        final CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        return (confContext != null && confContext.isHighlightGuestFeatureEnabled()
                && buddy.isGuest() && !confContext.amIGuest());
    }

    /**
     * Compares the given call with PT's active call only while PT has one and the app is active:
     * first by meeting number, then by call id if the numbers differ. A null active call id never
     * matches.
     */
    public static boolean isActiveCallMeeting(@NonNull ActiveCallInfo callInfo) {
        boolean isZoomInCall = PTApp.getInstance().hasActiveCall()
                && ZMApplication.getAppContext().isActive();
        if (isZoomInCall) {
            isZoomInCall = PTApp.getInstance().getActiveMeetingNo() == callInfo.getMeetingNo();
            if (!isZoomInCall) {
                String activeCallId = PTApp.getInstance().getActiveCallId();
                isZoomInCall = activeCallId != null && activeCallId.equals(callInfo.getId());
            }
        }
        return isZoomInCall;
    }

    /**
     * Only an ActiveVideoScene can report being highlighted; other scene types and a null holder
     * give false.
     */
    public static boolean isSceneActive(@Nullable final VideoSceneHolder holder) {
        if (holder == null) {
            return false;
        }
        AbsVideoScene scene = holder.getScene();
        if (!(scene instanceof ActiveVideoScene)) {
            return false;
        }
        return ((ActiveVideoScene) scene).isHighlighted();
    }

    /**
     * Returns false when there is no local user or isHeadsetConnectedForCallMe detects a call-me
     * situation; handleLowerHand takes that false as the cue to show RaiseHandDialog. Otherwise it
     * sends user command 36 for the local node and returns true even if the command fails. The tip
     * appears only when the command succeeds, an anchor is given and tips are allowed.
     */
    public static boolean handleRaiseHand(@NonNull ZMActivity activity, @Nullable View anchor) {
        CmmUser myself = ConfMgr.getInstance().getMyself();
        if (myself == null) {
            return false;
        }
        if (isHeadsetConnectedForCallMe(activity)) {
            return false;
        }
        if (ConfMgr.getInstance().handleUserCmd(36, myself.getNodeId())
                && anchor != null && ViewTipUtils.isTipAllowed(activity)) {
            ViewTipUtils.showTip(anchor, StringIds.zm_description_msg_myself_already_raise_hand_17843);
        }
        return true;
    }

    /**
     * canPause is read before stopping because the stop changes the CMR state it reads. The stop
     * argument is true for auto records or while CMR is running. RecordStatusHelper is updated
     * only when the stop succeeds, but true is returned whenever a record manager exists.
     */
    public static boolean stopRecording(boolean isAutoRecord) {
        RecordMgr recordMgr = ConfMgr.getInstance().getRecordMgr();
        if (recordMgr != null) {
            boolean canPause = recordMgr.isCMRInProgress() || recordMgr.isCMRPaused();
            if (recordMgr.stopRecord(isAutoRecord || recordMgr.isCMRInProgress())) {
                RecordStatusHelper.setRecordStatus(false, canPause);
            }
            return true;
        }
        return false;
    }

    public static boolean isViewOnlyAndNotTalking() {
        return ConfMgr.getInstance().isViewOnlyMeeting() && !ConfHelper.isViewOnlyUserTalking();
    }

    /**
     * The class name comes from the zm_config_conf_activity string resource. Class.forName never
     * returns null, so the ConfActivityNormal fallback covers only the exception path, such as an
     * unknown class name.
     */
    @NonNull
    public static Class<?> getConfActivityClass(@NonNull Context context) {
        ConfTrace.trace("getConfActivityImplClass");
        Class<?> confActivityClass = null;
        try {
            confActivityClass = Class.forName(
                    context.getString(StringIds.zm_config_conf_activity));
        } catch (Exception e) {
            ZMLog.w(TAG, e, null);
        }
        if (confActivityClass == null) {
            confActivityClass = ConfActivityNormal.class;
        }
        return confActivityClass;
    }

    /**
     * Any context produces its invite-copy URL built with the localized password label, even if
     * that URL is null; joinUrl is returned only when there is no context.
     */
    public static String getJoinUrlForInvite(String joinUrl) {
        ConfMgr confMgr = ConfMgr.getInstance();
        CmmConfContext confContext = confMgr.getConfContext();
        if (confContext != null) {
            String str = confContext.getJoinMeetingUrlForInviteCopy(ZMApplication.getInstance().getString(StringIds.zm_lbl_password));
            return str;
        }
        return joinUrl;
    }

    /**
     * Turns every address book item into an AlterHost proto, selected or not, and adds the emails
     * of selected items to alternativeHostEmails (a null email becomes ""). When the messenger
     * knows the item's jid, the buddy's names replace the item's first name and the jid becomes
     * the host id. Otherwise no last name or host id is set.
     */
    @NonNull
    public static List<MeetingInfoProtos.AlterHost> buildAlterHostList(@Nullable List<IMAddrBookItem> itemList, @NonNull Set<String> alternativeHostEmails) {
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        List<MeetingInfoProtos.AlterHost> alterHosts = new ArrayList<>();
        if (itemList != null && !itemList.isEmpty()) {
            for (IMAddrBookItem item : itemList) {
                MeetingInfoProtos.AlterHost.Builder builder = MeetingInfoProtos.AlterHost.newBuilder();
                String email = StringUtils.nullToEmpty(item.getEmail());
                if (item.isSelected()) {
                    alternativeHostEmails.add(email);
                }
                String jid = item.getJid();

                builder.setEmail(email);
                builder.setPmi(item.getPmi());
                builder.setFirstName(StringUtils.nullToEmpty(item.getFirstName()));
                if (zoomMessenger != null && !StringUtils.isEmpty(jid)) {
                    ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(jid);
                    if (buddy != null) {
                        builder.setHostID(jid);
                        builder.setFirstName(StringUtils.nullToEmpty(buddy.getFirstName()));
                        builder.setLastName(StringUtils.nullToEmpty(buddy.getLastName()));
                    }
                }
                alterHosts.add(builder.build());
            }
        }
        return alterHosts;
    }

    /**
     * Counterpart of endCall: sets the leaving flag, then leaves rather than ends the conference.
     * leaveWithReason, leaveIfOriginalHost, showConfirmDialog and the two leave-with-status
     * methods all exit through it.
     */
    public static void leaveCall(@Nullable ConfActivity confActivity) {
        if (confActivity != null) {
            ZMLog.d(TAG, "leaveCall");
            confActivity.setLeaving(true);
            ConfMgr.getInstance().leaveConference();
        }
    }

    /**
     * Inner actions 5 to 8 each pick a tip id and message; other values return before anything is
     * shown. The TipMessageType name serves as the tip id, and each tip lasts 3000 ms.
     */
    public static void showMutedTip(@NonNull ConfActivity confActivity, int confInnerAction) {
        FragmentManager fragmentManager = null;
        String tipId = null, content = null;
        switch (confInnerAction) {
            case 5:
                fragmentManager = confActivity.getSupportFragmentManager();
                tipId = TipMessageType.TIP_AUDIO_MUTED_BY_HOST.name();
                content = confActivity.getString(StringIds.zm_msg_muted_by_host_32960);
                break;
            case 6:
                fragmentManager = confActivity.getSupportFragmentManager();
                tipId = TipMessageType.TIP_AUDIO_MUTED_BY_HOST_MUTEALL.name();
                content = confActivity.getString(StringIds.zm_msg_muted_by_host_mute_all_32960);
                break;
            case 7:
                fragmentManager = confActivity.getSupportFragmentManager();
                tipId = TipMessageType.TIP_AUDIO_UNMUTED_BY_HOST.name();
                content = confActivity.getString(StringIds.zm_msg_unmuted_by_host_32960);
                break;
            case 8:
                fragmentManager = confActivity.getSupportFragmentManager();
                tipId = TipMessageType.TIP_AUDIO_UNMUTED_BY_HOST_UNMUTEALL.name();
                content = confActivity.getString(StringIds.zm_msg_unmuted_by_host_unmute_all_32960);
                break;
            default:
                return;
        }
        TipHelper.show(fragmentManager, tipId, null, content, 3000L);
    }

    /**
     * The dialog is not cancellable, so the only way out is OK, which leaves the call through
     * leaveCall.
     */
    public static void showConfirmDialog(final ConfActivity confActivity, String title, String msg) {
        if (confActivity == null) {
            return;
        }
        ZMAlertDialog.Builder builder = new ZMAlertDialog.Builder(confActivity);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton(ZMLibStrings.zm_btn_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                leaveCall(confActivity);
            }
        });
        builder.create().show();
    }

    /**
     * When a disclaimer is required and an activity exists, the dialog is shown with type 3 and
     * recording is not started here; a missing disclaimer info shows nothing. In every other case,
     * including a null activity, startRecording runs directly.
     */
    public static void checkRecordingDisclaimer(ZMActivity activity) {
        CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        if (activity != null && confContext != null
                && confContext.needPromptStartRecordingDisclaimer()) {
            CustomizeInfo info = confContext.getStartRecordingDisclaimer();
            if (info != null) {
                info.setType(3);
                RecordingDisclaimerDialog.show(activity, info);
            }
        } else {
            startRecording();

        }
    }

    /**
     * Session id 0 opens chat without further checks; a non-zero id needs a context with private
     * chat on. Large-mode screens show ChatFragment through the activity's fragment manager;
     * others use the activity overload with 0.
     */
    public static void showChatForUser(@Nullable ZMActivity activity, long sessionId) {
        if (activity == null) {
            return;
        }
        final CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        if (sessionId != 0 && (confContext == null || confContext.isPrivateChatOFF())) {
            return;
        }
        if (UIMgr.isLargeMode(activity)) {
            ChatFragment.show(activity.getSupportFragmentManager(), sessionId);
        } else {
            ChatFragment.show(activity, 0, sessionId);
        }
    }

    /**
     * Toggles the hand. With the hand raised, it sends user command 37 and shows a tip on success.
     * With the hand down, it tries handleRaiseHand and shows RaiseHandDialog when that declines. A
     * null activity blocks only the raise path.
     */
    public static void handleLowerHand(@Nullable final ZMActivity activity, @Nullable View anchor) {
        CmmUser myself = ConfMgr.getInstance().getMyself();
        if (myself == null) {
            return;
        }
        if (myself.getRaiseHandState()) {
            if (ConfMgr.getInstance().handleUserCmd(37,
                    myself.getNodeId()) && anchor != null && ViewTipUtils.isTipAllowed(activity)) {
                ViewTipUtils.showTip(anchor, StringIds.zm_description_msg_myself_already_lower_hand_17843);
            }
        } else {
            if (activity == null) {
                return;
            }
            if (!handleRaiseHand(activity, anchor)) {
                RaiseHandDialog.show(activity, myself.getNodeId());
            }
        }
    }

    /**
     * Sets both ConfDataHelper flags before startCallOut, so a status callback arriving while the
     * call-out starts already sees them; if starting fails, both are cleared again. Without a
     * conference status object nothing happens and the flags are left as they were.
     */
    private static void startCallOut(@NonNull ZMActivity activity, @NonNull String number) {
        CmmConfStatus confStatusObj = ConfMgr.getInstance().getConfStatusObj();
        if (confStatusObj != null) {
            ConfDataHelper confDataHelper = ConfMgr.getInstance().getConfDataHelper();
            confDataHelper.setmIsAutoCalledOrCanceledCall(true);
            confDataHelper.setmIsNeedHandleCallOutStatusChangedInMeeting(true);
            if (confStatusObj.startCallOut(number)) {
                CallOutDialog.show(activity, number);
            } else {
                confDataHelper.setmIsAutoCalledOrCanceledCall(false);
                confDataHelper.setmIsNeedHandleCallOutStatusChangedInMeeting(false);
            }
        }
    }


    /**
     * Stores the loudspeaker preference (1 on, 0 off) and asks ConfUI to apply it.
     */
    private static void setLoudSpeaker(boolean isOn) {
        AudioSessionMgr audioMgr = ConfMgr.getInstance().getAudioObj();
        if (audioMgr == null) {
            return;
        }
        audioMgr.setPreferedLoudSpeakerStatus(isOn ? 1 : 0);
        ConfUI.getInstance().checkOpenLoudSpeaker();
    }

    /**
     * All six conditions must hold: not a webinar, not in a breakout room, the local user is host
     * or co-host, the context supports putting users in the waiting list on entry and MMR
     * waiting-room messages, and at least one user is in silent mode. Any missing manager, context
     * or user list gives false.
     */
    public static boolean hasSilentUsersToAdmit() {
        ConfMgr confMgr = ConfMgr.getInstance();
        CmmConfContext confContext = confMgr.getConfContext();
        CmmUser myself = confMgr.getMyself();
        BOMgr boMgr = confMgr.getBOMgr();
        CmmUserList userList = confMgr.getUserList();

        if (confContext == null || myself == null || boMgr == null || userList == null) {
            return false;
        }
        boolean isWeb = confContext.isWebinar();
        boolean amIHostOrCohost = myself.isHostCoHost();
        boolean isInBo = boMgr.isInBOMeeting();
        boolean isMMRSupport = confContext.isMMRSupportWaitingRoomMsg();
        boolean isSupportPutUser = confContext.supportPutUserinWaitingListUponEntryFeature();
        int silentUserCount = userList.getSilentModeUserCount();
        return (!isWeb && !isInBo && amIHostOrCohost && isSupportPutUser
                && isMMRSupport && silentUserCount > 0);
    }

    public static boolean isMyselfById(long sessionId) {
        CmmConfStatus confStatusObj = ConfMgr.getInstance().getConfStatusObj();
        return (confStatusObj != null && confStatusObj.isMyself(sessionId));
    }

    /**
     * A missing status, the local user's own id and a null activity all answer true. Without an
     * open ChatFragment the answer is false; otherwise the status object compares userId with the
     * chat's session id.
     */
    public static boolean isSameUserAsChat(@Nullable ConfActivity confActivity, long userId) {
        CmmConfStatus confStatusObj = ConfMgr.getInstance().getConfStatusObj();
        if (confStatusObj == null) {
            return true;
        }
        if (confStatusObj.isMyself(userId)) {
            return true;
        }

        if (confActivity == null) {
            return true;
        }
        ChatFragment fragment = ChatFragment.find(confActivity.getSupportFragmentManager());
        if (fragment == null) {
            return false;
        }

        return confStatusObj.isSameUser(userId, fragment.getSessionId());
    }

    /**
     * View-only users who can talk are judged through their Q&A buddy; everyone else goes through
     * the same guest rule as isHighlightedGuest.
     */
    public static boolean isHighlightedUser(@Nullable CmmUser user) {
        if (user == null) {
            return false;
        }
        if (user.isViewOnlyUserCanTalk()) {
            return ConfHelper.isQABuddyByNodeId(user.getNodeId());
        }
        final CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        return (confContext != null && confContext.isHighlightGuestFeatureEnabled()
                && user.isGuest() && !confContext.amIGuest());
    }

    public static boolean isInterpretationRunning(@Nullable InterpretationMgr mgr) {
        if (mgr == null) {
            return false;
        }
        return mgr.isInterpretationEnabled()
                && mgr.isInterpretationStarted();
    }

    public static boolean isViewOnlyNotOnMMR() {
        return ConfMgr.getInstance().isViewOnlyMeeting()
                && !ConfMgr.getInstance().isViewOnlyClientOnMMR();
    }

    /**
     * Snaps an angle to a right angle when it is within 10 degrees of it, with exclusive bounds:
     * 355 and 5 give 0, 85 gives 90, 184 gives 180; 10, 45 and 280 give -1. Any negative input is
     * below 10 and maps to 0.
     */
    public static int getRotationAngle(int degree) {
        if (degree > 350 || degree < 10) {
            return 0;
        } else if (degree > 80 && degree < 100) {
            return 90;
        } else if (degree > 170 && degree < 190) {
            return 180;
        } else if (degree > 260 && degree < 280) {
            return 270;
        }
        return -1;

    }

    /**
     * Status 8 or 9 reports leave reason 8 and anything else reason 1, before leaving through
     * leaveCall. endConfAndLeave does the same.
     */
    public static void leaveConfWithStatus(ConfActivity confActivity) {
        int curState = ConfMgr.getInstance().getConfStatus();
        if (curState == 8 || curState == 9) {
            ConfMgr.getInstance().notifyConfLeaveReason(String.valueOf(8), true);
        } else {
            ConfMgr.getInstance().notifyConfLeaveReason(String.valueOf(1), true);
        }
        leaveCall(confActivity);
    }

    /**
     * A connected headset leads to CallMeHeadsetDialog; otherwise updateLoudSpeaker re-evaluates
     * the speaker.
     */
    public static void checkHeadsetAndConnect(@NonNull final ZMActivity activity) {
        HeadsetUtil headsetUtil = HeadsetUtil.getInstance();
        if (headsetUtil.isHeadsetConnected()) {
            // we have connected headset
            CallMeHeadsetDialog.showDialog(activity.getSupportFragmentManager());
        } else {
            updateLoudSpeaker(activity);
        }
    }

    /**
     * A host or co-host who is not in silent mode gets true here; anyone else gets the status
     * object's answer on admitting without a host.
     */
    public static boolean canAdmitOthersWithoutHost() {
        ConfMgr confMgr = ConfMgr.getInstance();
        CmmUser myself = confMgr.getMyself();
        CmmConfStatus confStatusObj = confMgr.getConfStatusObj();
        if (myself == null || confStatusObj == null) {
            return false;
        }

        boolean isMyselfHostOrCoHost = myself.isHostCoHost();
        boolean isMyselfInSilentMode = myself.inSilentMode();

        if (isMyselfHostOrCoHost && !isMyselfInSilentMode) {
            return true;
        }

        return confStatusObj.canIAdmitOthersWhenNoHost();
    }

    /**
     * Unknown node ids and users without an audio status count as not talking.
     */
    public static boolean isUserTalking(long nodeId) {
        boolean isTalking = false;
        ConfMgr confMgr = ConfMgr.getInstance();
        CmmUser user = confMgr.getUserById(nodeId);
        if (user != null) {
            ConfAppProtos.CmmAudioStatus audio = user.getAudioStatusObj();
            isTalking = audio != null && audio.getIsTalking();
        }
        return isTalking;
    }

    /**
     * Tablets return false at once. On phones the result is true only when the local audio type is
     * 2, the meeting says self telephony is off, and at least one pure call-in user exists. In a
     * webinar with no pure call-in users, view-only telephony users are counted instead. Any
     * missing piece gives false.
     */
    private static boolean isHeadsetConnectedForCallMe(@NonNull Context context) {
        if (DisplayUtils.isTablet(context)) {
            // for pad, no need to do this
            return false;
        }
        ConfMgr confMgr = ConfMgr.getInstance();
        CmmUser myself = confMgr.getMyself();
        if (myself == null) {
            return false;
        }
        ConfAppProtos.CmmAudioStatus audio = myself.getAudioStatusObj();
        if (audio == null) {
            return false;
        }

        CmmConfContext conf = confMgr.getConfContext();
        if (conf == null) {
            return false;
        }
        MeetingInfoProtos.MeetingInfoProto meetingInfo = conf.getMeetingItem();
        if (meetingInfo == null) {
            return false;
        }

        boolean isCallingMe = audio.getAudiotype() == 2L && !meetingInfo.getIsSelfTelephonyOn();
        if (isCallingMe) {
            int callCount = confMgr.getPureCallinUserCount();
            if (callCount == 0 && isWebinar()) {
                int viewOnlyTelephonyUserCount = confMgr.getViewOnlyTelephonyUserCount();
                callCount += viewOnlyTelephonyUserCount;
            }
            if (callCount > 0) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMyselfInterpreter(@Nullable InterpretationMgr mgr) {
        if (mgr == null) {
            return false;
        }
        if (!isInterpretationRunning(mgr)) {
            return false;
        }
        return mgr.isInterpreter();
    }

    public static boolean isHandRaised(String userGuid) {
        ZoomRaiseHandInWebinar raiseHandAPIObj = ConfMgr.getInstance().getRaiseHandAPIObj();
        return raiseHandAPIObj != null && raiseHandAPIObj.getRaisedHandStatus(userGuid);
    }

    /**
     * Gives up when VoIP is not supported or computer audio is disabled by policy. Otherwise it
     * continues for calls, for launch reason 1, or whenever fromNetChangedToMobile is set, which
     * bypasses the first two. A missing meeting item or self telephony on stops it. The result is
     * that of connectVoIP.
     */
    public static boolean shouldAutoConnectVoIP(boolean fromNetChangedToMobile) {
        ConfMgr confMgr = ConfMgr.getInstance();
        CmmConfContext confContext = confMgr.getConfContext();
        if (confContext == null || confContext.notSupportVoIP() || ZMPolicyUIHelper.isComputerAudioDisabled()) {
            return false;
        }

        boolean needConnect = confContext.isCall()
                || confContext.getLaunchReason() == 1
                || fromNetChangedToMobile;
        if (!needConnect) {
            return false;
        }

        MeetingInfoProtos.MeetingInfoProto info = confContext.getMeetingItem();
        if (info == null || info.getIsSelfTelephonyOn()) {
            return false;
        }

        return connectVoIP();
    }

    public static boolean isViewOnlyUserTalking() {
        CmmUser myself = ConfMgr.getInstance().getMyself();
        return (myself != null && myself.isViewOnlyUserCanTalk());
    }

    public static void startIntegrationActivity(Context context) {
        Intent intent = new Intent(context, IntegrationActivity.class);
        intent.setAction(IntegrationActivity.ACTION_INTEGRATION);
        ActivityStartHelper.startActivityForeground(context, intent);
    }

    public static void endConfAndLeave(@NonNull final ConfActivity confActivity) {
        int curState = ConfMgr.getInstance().getConfStatus();
        if (curState == 8 || curState == 9) {
            ConfMgr.getInstance().notifyConfLeaveReason(String.valueOf(8), true);
        } else {
            ConfMgr.getInstance().notifyConfLeaveReason(String.valueOf(1), true);
        }
        leaveCall(confActivity);
    }

    /**
     * An ordered chain of vetoes, each logged: joined without audio, no context, not logged in to
     * PT, a non-share-only call launched with reason 1, the no_dial_out_to_phone parameter, a
     * missing meeting item, telephony off, no call-out support, or no call-out country codes.
     * After all of these pass, a view-only meeting or silent mode can still veto.
     */
    private static boolean needAutoCallMyPhone() {
        ConfMgr confMgr = ConfMgr.getInstance();
        if (confMgr.isJoinWithOutAudio()) {
            ZMLog.d(TAG, "checkIfNeedAutoCallMyPhone isJoinWithOutAudio=%b", confMgr.isJoinWithOutAudio());
            return false;
        }
        CmmConfContext confContext = confMgr.getConfContext();
        if (confContext == null) {
            return false;
        }
        if (!confContext.isPTLogin()) {
            ZMLog.d(TAG, "checkIfNeedAutoCallMyPhone no login");
            return false;
        }
        if (confContext.getLaunchReason() == 1 && confContext.isCall() && !confContext.isShareOnlyMeeting()) {
            ZMLog.d(TAG, "checkIfNeedAutoCallMyPhone launchReason=%d isCall=%b isShareOnlyMeeting=%b",
                    confContext.getLaunchReason(), confContext.isCall(), confContext.isShareOnlyMeeting());
            return false;
        }
        if (confContext.getAppContextParams().getBoolean("no_dial_out_to_phone", false)) {
            ZMLog.d(TAG, "checkIfNeedAutoCallMyPhone CONF_PARAM_NO_DIAL_OUT is true");
            return false;
        }
        MeetingInfoProtos.MeetingInfoProto meetingItem = confContext.getMeetingItem();
        if (meetingItem == null) {
            ZMLog.d(TAG, "checkIfNeedAutoCallMyPhone meetingItem is null");
            return false;
        }
        if (meetingItem.getTelephonyOff()) {
            ZMLog.d(TAG, "checkIfNeedAutoCallMyPhone meetingItem Telephony is Off");
            return false;
        }
        if (meetingItem.getSupportCallOutType() == 0) {
            ZMLog.d(TAG, "checkIfNeedAutoCallMyPhone not support call out");
            return false;
        }
        if (meetingItem.getCalloutCountryCodesCount() == 0) {
            ZMLog.d(TAG, "checkIfNeedAutoCallMyPhone call out country number is 0");
            return false;
        }
        ZMLog.d(TAG, "checkIfNeedAutoCallMyPhone isViewOnlyMeeting=%b inSilentMode=%b",
                confMgr.isViewOnlyMeeting(), confContext.inSilentMode());
        return !confMgr.isViewOnlyMeeting() && !confContext.inSilentMode();
    }

    /**
     * Matches when the two reasons are equal or share any bit. Asking for 4 while the context
     * reports 6 gives true (4 & 6 = 4); asking for 1 against 6 gives false; both 0 are equal, so
     * true.
     */
    public static boolean isRecvVideoDisabledFor(int videoPolicy) {
        CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        if (confContext == null) {
            return false;
        }
        int confVideoPolicy = confContext.getDisableRecvVideoReason();
        return confVideoPolicy == videoPolicy
                || (videoPolicy & confVideoPolicy) > 0;
    }

    /**
     * Polling state 3 counts as started; an unknown id or a missing poll manager gives false.
     */
    public static boolean isPollingStarted(String pollingId) {
        PollingMgr pollMgr = ConfMgr.getInstance().getPollObj();
        if (pollMgr == null) {
            return false;
        }
        PollingDoc doc = pollMgr.getPollingDocById(pollingId);
        return doc != null && doc.getPollingState() == 3;
    }

    /**
     * Stops once the auto-called-or-cancelled flag is set, which startCallOut and call-out status
     * updates do. It also needs needAutoCallMyPhone, a saved formatted number and a local audio
     * status. With audio type 0, the audio session is turned off before the call-out starts. True
     * is returned even if startCallOut fails, since its result is not checked.
     */
    public static boolean autoCallMyPhoneIfNeeded(@NonNull final ZMActivity activity) {

        ConfDataHelper confDataHelper = ConfMgr.getInstance().getConfDataHelper();
        if (confDataHelper.ismIsAutoCalledOrCanceledCall()) {
            return false;
        }

        if (!needAutoCallMyPhone()) {
            return false;
        }

        final String number = getCallMePhoneNumber();
        if (StringUtils.isEmpty(number)) {
            return false;
        }
        ConfMgr confMgr = ConfMgr.getInstance();
        CmmUser myself = confMgr.getMyself();
        if (myself == null) {
            return false;
        }
        ConfAppProtos.CmmAudioStatus audio = myself.getAudioStatusObj();
        if (audio == null) {
            return false;
        }

        if (0L == audio.getAudiotype()) {
            turnOnOffAudioSession(false);
        }

        startCallOut(activity, number);
        return true;
    }

    /**
     * When turning on, the IPT service is first asked to disable phone audio; a true answer means
     * a cellular call was stopped, and ConfUI then retries the microphone after the session is on.
     * Service errors are logged and treated as no call stopped. Returns the audio manager's
     * result, or false when there is no manager.
     */
    public static boolean turnOnOffAudioSession(boolean turnOn) {
        boolean bStopCellularPhoneCall = false;
        if (turnOn) {
            IPTService service = ZMApplication.getInstance().getIPTService();
            if (service != null) {
                try {
                    bStopCellularPhoneCall = service.disablePhoneAudio();
                } catch (Exception e) {
                    ZMLog.w(TAG, e, "turnOnOffAudioSession: disablePhoneAudio failed");
                }
            }
        }

        AudioSessionMgr audioMgr = ConfMgr.getInstance().getAudioObj();
        if (audioMgr == null) {
            ZMLog.w(TAG, "turnOnOffAudioSession: get audioMgr failed");
            return false;
        }

        boolean isOK = audioMgr.turnOnOffAudioSession(turnOn);
        if (turnOn && bStopCellularPhoneCall) {
            ConfUI.getInstance().tryRetrieveMicrophone();
        }
        return isOK;
    }

    /**
     * A null context, or a context without a meeting item, gives true, matching the call-me and
     * dial-in checks. With a meeting item, VoIP must not be off and device audio must not be
     * disabled by policy.
     */
    public static boolean isVoIPEnabled2() {
        CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        if (confContext != null) {
            MeetingInfoProtos.MeetingInfoProto meetingItem = confContext.getMeetingItem();
            if (meetingItem != null) {
                ZMLog.i(TAG + "Audio", "isVoIPEnabled() meetingItem.getVoipOff()==" + meetingItem.getVoipOff() + " ZMPolicyUIHelper.isDisableDeviceAudio()==" + ZMPolicyUIHelper.isDisableDeviceAudio());
                //if it is just phone call, then we should disable this option
                return (!meetingItem.getVoipOff() && !ZMPolicyUIHelper.isDisableDeviceAudio());
            }
        } else {
            ZMLog.i(TAG, "isVoIPEnabled() confContext==null");
        }
        return true;
    }

    /**
     * REORDER_TO_FRONT brings an existing conference activity forward instead of stacking a new
     * one. NEW_TASK is added for non-Activity contexts because Android requires it when an
     * activity is started from outside an activity. RecordStatusHelper is notified after the start
     * request.
     */
    public static void returnToConf(@NonNull Context context) {
        ZMLog.d(TAG, "returnToConf, context=%s", context.toString());
        Intent intent = new Intent(context, getConfActivityClass(context));
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setAction(ZMConfIntentParam.ACTION_RETURN_TO_CONF);
        ActivityStartHelper.startActivityForeground(context, intent);
        RecordStatusHelper.onReturnToConf();
    }

    /**
     * The sdk_meeting_hidden_qa preference hides Q&A entirely; view-only meetings open
     * QAPanelViewHelper, others QAPanelLauncher.
     */
    public static void openQAPanel(ConfActivity confActivity) {
        if (!PreferenceUtil.readBooleanValue("sdk_meeting_hidden_qa", false)) {
            if (ConfMgr.getInstance().isViewOnlyMeeting()) {
                QAPanelViewHelper.show(confActivity);
            } else {
                QAPanelLauncher.show(confActivity);
            }
        }
    }

    /**
     * Remote control is possible only while the share status is 3 and the share manager grants the
     * local node id the privilege.
     */
    public static boolean isRemoteControlAllowed() {
        ShareSessionMgr shareObj = ConfMgr.getInstance().getShareObj();
        if (shareObj == null) {
            return false;
        }
        if (shareObj.getShareStatus() != 3) {
            return false;
        }
        ConfMgr confMgr = ConfMgr.getInstance();
        if (confMgr.getMyself() == null) {
            return false;
        }
        return shareObj.hasRemoteControlPrivilegeWithUserId(confMgr.getMyself().getNodeId());
    }

    /**
     * Uses the same equal-or-shared-bit test as isRecvVideoDisabledFor, against the send-side
     * reason.
     */
    public static boolean isSendVideoDisabledFor(int videoPolicy) {
        ConfMgr confMgr = ConfMgr.getInstance();
        CmmConfContext confContext = confMgr.getConfContext();
        if (confContext == null) {
            return false;
        }
        int confVideoPolicy = confContext.getDisableSendVideoReason();
        return confVideoPolicy == videoPolicy
                || (videoPolicy & confVideoPolicy) > 0;
    }

    /**
     * Dispatches on the auto-connect setting: 0 and 1 both try VoIP, 2 tries calling the saved
     * phone, and 3 chooses by network type, VoIP with fromNetChangedToMobile set for type 1 and
     * call-me for type 2. Any other setting or network type returns false.
     */
    public static boolean autoConnectAudio(@NonNull ZMActivity activity) {
        final int autoConnectAudio = PTSettingHelper.getAutoConnectAudio();
        if (autoConnectAudio == 0) {
            return shouldAutoConnectVoIP(false);
        } else if (autoConnectAudio == 1) {
            return shouldAutoConnectVoIP(false);
        } else if (autoConnectAudio == 2) {
            return autoCallMyPhoneIfNeeded(activity);
        } else if (autoConnectAudio == 3) {
            int networkType = NetworkUtils.getNetworkType(activity);
            if (networkType == 1) {
                return shouldAutoConnectVoIP(true);
            } else if (networkType == 2) {
                return autoCallMyPhoneIfNeeded(activity);
            }
        }
        return false;
    }

    public static boolean isWebinar() {
        CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        return (confContext != null && confContext.isWebinar());
    }

    /**
     * Only the host can change the layout, and only when the requested mode differs from the
     * current attendee layout; the status object receives true for mode 0 and false otherwise.
     */
    public static void setLayoutMode(int layoutMode) {
        final ConfMgr confMgr = ConfMgr.getInstance();
        final CmmUser myself = confMgr.getMyself();
        if (myself == null || !myself.isHost()) {
            return;
        }
        CmmConfStatus confStatusObj = confMgr.getConfStatusObj();
        if (confStatusObj != null && confStatusObj.getAttendeeVideoLayoutMode() != layoutMode) {
            confStatusObj.setLiveLayoutMode(layoutMode == 0);
        }
    }

    /**
     * Gated like switchAudioOutput; then, for an off-hook call or audio type 0, it flips the
     * speaker. On becomes off unless Bluetooth SCO audio is on and supported, in which case it
     * stays on; off becomes on.
     */
    public static void updateLoudSpeaker(@NonNull Context context) {
        AudioSessionMgr audioMgr = ConfMgr.getInstance().getAudioObj();
        if (audioMgr == null) {
            return;
        }

        boolean isAudioTypeNormal = false;
        boolean isTeleCallSupported;
        boolean isHeadsetOn;
        int playerStream = VoiceEnginContext.getSelectedPlayerStreamType();

        if (playerStream == 0
                || (playerStream < 0 && ConfUI.getInstance().isCallOffHook())) {
            isAudioTypeNormal = true;
        }

        isTeleCallSupported = VoiceEngineCompat.isFeatureTelephonySupported(context);

        HeadsetUtil headsetUtil = HeadsetUtil.getInstance();
        isHeadsetOn = headsetUtil.isWiredHeadsetOn() || headsetUtil.isBluetoothHeadsetOn();

        if (isAudioTypeNormal && (isTeleCallSupported || isHeadsetOn)) {
            if (ConfUI.getInstance().isCallOffHook()
                    || getAudioType() == 0L) {
                if (audioMgr.getLoudSpeakerStatus()) {
                    if (headsetUtil.isBluetoothScoAudioOn() && VoiceEngineCompat.isBluetoothScoSupported()) {
                        setLoudSpeaker(true);
                    } else {
                        setLoudSpeaker(false);
                    }
                } else {
                    setLoudSpeaker(true);
                }
            }
        }
    }

    /**
     * Audio type 0 returns false without any action. Type 1 is hung up before the session is
     * turned on, and any other non-0 type goes straight to turnOnOffAudioSession, whose result is
     * returned.
     */
    public static boolean connectVoIP() {
        AudioSessionMgr audioMgr = ConfMgr.getInstance().getAudioObj();
        if (audioMgr == null) {
            ZMLog.w(TAG, "connectVoIP: get audioMgr failed");
            return false;
        }
        CmmUser myUserItem = ConfMgr.getInstance().getMyself();
        if (myUserItem == null) {
            return false;
        }
        ConfAppProtos.CmmAudioStatus audioStatus = myUserItem.getAudioStatusObj();
        if (audioStatus == null) {
            return false;
        }

        long audioType = audioStatus.getAudiotype();
        boolean autoConnect = false;
        if (0L != audioType) {
            if (1L == audioType) {
                CmmConfStatus confStatusObj = ConfMgr.getInstance().getConfStatusObj();
                if (confStatusObj != null) {
                    // to stop call first
                    confStatusObj.hangUp();
                }
            }
            autoConnect = turnOnOffAudioSession(true);
        }
        return autoConnect;
    }

    /**
     * Reads the JSON written by saveAlternateHosts. A missing or empty entry, or no
     * ZoomAppPropData, gives null rather than an empty set.
     */
    @Nullable
    public static Set<String> getAlternateHostCache() {
        ZoomAppPropData appPropData = ZoomAppPropData.getInstance();
        if (appPropData != null) {
            String cache = appPropData.queryWithKey("android.alternate.host.cache", null);
            if (!StringUtils.isEmpty(cache)) {
                return new Gson().fromJson(cache,
                        new TypeToken<Set<String>>() {
                        }.getType());
            }
        }
        return null;
    }

    /**
     * Undoes whichever audio path is active: type 0 turns the audio session off and type 1 hangs
     * up. Other types and a missing status are left alone.
     */
    public static void disconnectAudioSession() {
        CmmUser myUserItem = ConfMgr.getInstance().getMyself();
        if (myUserItem == null) {
            return;
        }
        ConfAppProtos.CmmAudioStatus audioStatus = myUserItem.getAudioStatusObj();
        if (audioStatus == null) {
            return;
        }
        long audioType = audioStatus.getAudiotype();
        if (0L == audioType) {
            turnOnOffAudioSession(false);
        } else if (1L == audioType) {
            CmmConfStatus confStatusObj = ConfMgr.getInstance().getConfStatusObj();
            if (confStatusObj != null) {
                // to stop call first
                confStatusObj.hangUp();
            }
        }
    }

    /**
     * Policy 236 must be queryable and true; a failed query counts as false. Next, put-on-hold on
     * entry, a view-only meeting, a view-only local user or a direct-share client each suppress
     * the tips. Finally, the no_user_join_or_leave_tip preference can turn them off.
     */
    public static boolean shouldShowUserJoinLeaveTip() {
        ZMPolicyDataHelper.BooleanQueryResult result = ZMPolicyDataHelper.getInstance()
                .queryBooleanPolicy(236);
        boolean allowShowUserJoinOrLeaveTip = false;
        if (!result.isSuccess()) {
            ZMLog.w(TAG, "queryBooleanPolicy failed");
        } else {
            allowShowUserJoinOrLeaveTip = result.getResult();
        }
        if (!allowShowUserJoinOrLeaveTip) {
            return false;
        }
        // 不显示用户进入或离开提示：开启接待室
        final ConfMgr confMgr = ConfMgr.getInstance();
        if (confMgr.isPutOnHoldOnEntryOn()) {
            return false;
        }
        // Webinar观众或经理角色，view only meeting下不显示
        if (confMgr.isViewOnlyMeeting()) {
            return false;
        }
        // 不显示用户进入或离开提示：观众用户
        final CmmUser myself = confMgr.getMyself();
        if (myself != null && myself.isViewOnlyUser()) {
            return false;
        }
        // 不显示用户进入或离开提示：直接分享
        if (ConfHelper.isDirectShareClient()) {
            return false;
        }

        return !PreferenceUtil.readBooleanValue("no_user_join_or_leave_tip", false);
    }

    /**
     * A missing audio status is treated as type 2, so only type 0 unselects the microphone.
     * disconnectAudioSession then drops the active path, and ConfUI gets inner event 2 with the
     * old type. True is returned once the manager and the local user exist.
     */
    public static boolean disableConfAudio() {
        AudioSessionMgr audioMgr = ConfMgr.getInstance().getAudioObj();
        if (audioMgr == null) {
            ZMLog.w(TAG, "disableConfAudio: get audioMgr failed");
            return false;
        }
        CmmUser myUserItem = ConfMgr.getInstance().getMyself();
        if (myUserItem == null) {
            return false;
        }
        ConfAppProtos.CmmAudioStatus audioStatus = myUserItem.getAudioStatusObj();
        long audioType = audioStatus == null ? 2L : audioStatus.getAudiotype();
        if (audioType == 0L) {
            audioMgr.unSelectMicrophone();
        }
        disconnectAudioSession();
        ConfUI.getInstance().handleConfInnerEvent(2, (int) audioType);
        return true;
    }

    /**
     * pauseCMR is called only when a record manager exists and can control CMR.
     */
    public static boolean pauseRecording() {
        RecordMgr rm = ConfMgr.getInstance().getRecordMgr();
        return (rm != null && rm.canControlCMR() && rm.pauseCMR());
    }

    public static void endOtherMeeting() {
        ZMLog.d(TAG, "endOtherMeeting");
        ConfMgr.getInstance().handleConfCmd(69);
    }

    /**
     * resumeCMR runs only when a record manager exists and can control CMR, and its result is
     * returned; every other path gives false.
     */
    public static boolean resumeRecording() {
        RecordMgr rm = ConfMgr.getInstance().getRecordMgr();
        if (rm != null) {
            if (rm.canControlCMR() && rm.canControlCMR()) {
                return rm.resumeCMR();
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * Needs both a saved number and a saved country with a code; the number is then formatted for
     * that country. A saved number without a country yields null, which callers treat as no
     * number.
     */
    @Nullable
    private static String getCallMePhoneNumber() {
        String number = PreferenceUtil.readStringValue("callme.phone_number", null);
        if (StringUtils.isEmpty(number)) {
            return null;
        }
        CountryStore.Country country = CountryStore.Country.load("callme.select_country");
        if (country != null && !StringUtils.isEmpty(country.code)) {
            number = PhoneNumberUtils.formatForCountry(number, country.code);
        } else {
            number = null;
        }
        return number;
    }

    /**
     * Equivalent to being BO controller and either being in a BO meeting or having BO control
     * status 2. Example: in a BO meeting but not controller gives false, and controller outside a
     * BO meeting with any other status gives false.
     */
    public static boolean isInBOControllerMeeting() {
        if (!BOUtil.isInBOMeeting() && (!BOUtil.isInBOController() || BOUtil.getBOControlStatus() != 2)) {
            return false;
        }
        return BOUtil.isInBOController();
    }

    public static boolean isDisabledFeature() {
        return false;
    }

    /**
     * Sets a started, pausable record status only after canStartCMR and startCMR both succeed.
     */
    public static boolean startRecording() {
        RecordMgr recordMgr = ConfMgr.getInstance().getRecordMgr();
        if (recordMgr == null || !recordMgr.canStartCMR() || !recordMgr.startCMR()) {
            return false;
        }
        RecordStatusHelper.setRecordStatus(true, true);
        return true;
    }

    /**
     * Formats the meeting number from the meeting item; any missing piece yields "", never null.
     */
    @NonNull
    public static String getMeetingNumber() {
        final CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        if (confContext == null) {
            return "";
        }
        MeetingInfoProtos.MeetingInfoProto meetingItem = confContext.getMeetingItem();
        if (meetingItem == null) {
            return "";
        }
        return StringUtils.nullToEmpty(StringUtils.formatMeetingNumber(meetingItem.getMeetingNumber()));
    }

    @NonNull
    public static String getMeetingInviteUrl() {
        final CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        if (confContext == null) {
            return "";
        }
        MeetingInfoProtos.MeetingInfoProto meetingItem = confContext.getMeetingItem();
        if (meetingItem == null) {
            return "";
        }
        return StringUtils.nullToEmpty(meetingItem.getJoinMeetingUrlForInvite());
    }

    /**
     * Returns the name of the first live channel that is on, or "" when live is off or no channel
     * is on; getLiveChannelUrl scans the same way for the URL.
     */
    public static String getLiveChannelName() {
        CmmConfStatus cmmConfStatusObj = ConfMgr.getInstance().getConfStatusObj();
        if (cmmConfStatusObj != null && cmmConfStatusObj.isLiveOn()) {
            int count = cmmConfStatusObj.getLiveChannelsCount();
            for (int i = 0; i < count; i++) {
                if (cmmConfStatusObj.isLiveChannelsOn(i)) {
                    String name = cmmConfStatusObj.getLiveChannelsName(i);
                    return name;
                }
            }
        }
        return "";
    }

    public static String getLiveChannelUrl() {
        CmmConfStatus cmmConfStatusObj = ConfMgr.getInstance().getConfStatusObj();
        if (cmmConfStatusObj != null && cmmConfStatusObj.isLiveOn()) {
            int count = cmmConfStatusObj.getLiveChannelsCount();
            for (int i = 0; i < count; i++) {
                if (cmmConfStatusObj.isLiveChannelsOn(i)) {
                    String name = cmmConfStatusObj.getLiveChannelUrL(i);
                    return name;
                }
            }
        }
        return "";
    }


    @NonNull
    public static String getMeetingHostName() {
        final CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        if (confContext == null) {
            return "";
        }
        MeetingInfoProtos.MeetingInfoProto meetingItem = confContext.getMeetingItem();
        if (meetingItem == null) {
            return "";
        }

        String ret = meetingItem.getMeetingHostName();
        if (ret == null) {
            ret = "";
        }

        return ret;
    }

    /**
     * Breakout meetings return an empty password even when the context holds one.
     */
    @NonNull
    public static String getMeetingPassword() {
        if (BOUtil.isInBOMeeting()) {
            return "";
        }
        final CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        if (confContext == null) {
            return "";
        }
        return StringUtils.nullToEmpty(confContext.getRawMeetingPassword());
    }

    /**
     * A non-empty meeting topic wins; otherwise a topic is formatted from the local screen name,
     * and without a local user the result is "".
     */
    @NonNull
    public static String getMeetingTopic2() {
        String topic = ConfMgr.getInstance().getMeetingTopic();
        if (!StringUtils.isEmpty(topic)) {
            return topic;
        }
        CmmUser userItem = ConfMgr.getInstance().getMyself();
        if (userItem == null) {
            return "";
        }
        topic = String.format(ZMApplication.getInstance().getString(StringIds.zm_mi_meeting_topic_name_105983),
                userItem.getScreenName());
        return StringUtils.nullToEmpty(topic);
    }

    /**
     * Falls back to 2 when not connected or when the local user or status is missing, so callers
     * such as updateLoudSpeaker treat unknown audio like type 2.
     */
    public static long getAudioType() {
        if (!ConfMgr.getInstance().isConfConnected()) {
            return 2L;
        }
        CmmUser myUserItem = ConfMgr.getInstance().getMyself();
        if (myUserItem == null) {
            return 2L;
        }
        ConfAppProtos.CmmAudioStatus audioStatus = myUserItem.getAudioStatusObj();
        if (audioStatus == null) {
            return 2L;
        }
        return audioStatus.getAudiotype();
    }

    /**
     * Returns null when not connected, unlike getAudioType, which substitutes 2.
     */
    @Nullable
    public static ConfAppProtos.CmmAudioStatus getMyAudioStatus() {
        if (!ConfMgr.getInstance().isConfConnected()) {
            return null;
        }
        CmmUser myUserItem = ConfMgr.getInstance().getMyself();
        if (myUserItem == null) {
            return null;
        }
        return myUserItem.getAudioStatusObj();
    }

    /**
     * The attendee id as decimal text, or "" without a local user.
     */
    @NonNull
    public static String getMyAttendeeId() {
        CmmUser myUserItem = ConfMgr.getInstance().getMyself();
        if (myUserItem == null) {
            return "";
        }
        return String.valueOf(myUserItem.getAttendeeID());
    }

    /**
     * Only the first entry of the context's user phone info list is used; a null or empty list, or
     * a missing context, gives null.
     */
    @Nullable
    public static MeetingInfoProtos.UserPhoneInfo getUserPhoneInfo() {
        CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        if (confContext != null) {
            MeetingInfoProtos.UserPhoneInfoList userPhoneInfos = confContext.getUserPhoneInfos();
            if (userPhoneInfos == null) {
                ZMLog.i(TAG + "Audio", "isPSTNgetUserPhoneInfo()== null");
                return null;
            }
            List<MeetingInfoProtos.UserPhoneInfo> list = userPhoneInfos.getUserPhoneInfosList();
            if (list == null || list.size() == 0) {
                return null;
            }
            ZMLog.i(TAG + "Audio", "getUserPhoneInfo==" + list.size() + " " + list.get(0).getCountryCode() + " " + list.get(0).getCountryId() + " " + list.get(0).getPhoneNumber());

            return list.get(0);
        }
        return null;
    }

    /**
     * Subtracts the local user when they send video but hide themselves from the gallery, and only
     * if another video user remains. So a count of 1 stays 1 and a count of 3 becomes 2.
     */
    private static int getVideoUserCountForGallery() {
        ConfMgr confMgr = ConfMgr.getInstance();
        int videoCount = confMgr.getVideoUserCount();
        CmmUser myself = confMgr.getMyself();

        if (!confMgr.getConfDataHelper().ismIsShowMyVideoInGalleryView()
                && myself != null && isSendingVideo(myself)
                && videoCount > 1) {
            return videoCount - 1;
        }
        return videoCount;
    }

    /**
     * Empty unless the context supports the confidential watermark and the status has the
     * watermark on; createWatermarkBitmap returns null for that empty result.
     */
    public static String getConfidentialWatermark() {
        CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        StringBuffer confidentialWaterMarker = new StringBuffer();
        CmmConfStatus status = ConfMgr.getInstance().getConfStatusObj();
        // 如果是服务器允许复数水印并且服务器允许该水印显示的话，才显示该水印
        if (confContext != null && confContext.isSupportConfidentialWaterMarker()
                && status != null && status.isWatermarkOn()) {
            String text = confContext.getConfidentialWaterMarker();
            if (!StringUtils.isEmpty(text)) {
                confidentialWaterMarker.append(text);
            }
        }
        return confidentialWaterMarker.toString();
    }

    /**
     * Needs a connection, a local user, an audio status and a context. Type 2 is ready only if
     * some way to connect exists (VoIP, call-me or dial-in); any other type counts as ready.
     */
    public static boolean isAudioReady() {
        if (!ConfMgr.getInstance().isConfConnected()) {
            return false;
        }
        CmmUser myUserItem = ConfMgr.getInstance().getMyself();
        if (myUserItem == null) {
            return false;
        }
        ConfAppProtos.CmmAudioStatus audioStatus = myUserItem.getAudioStatusObj();
        if (audioStatus == null) {
            return false;
        }
        CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        if (confContext == null) {
            return false;
        }
        if (2L == audioStatus.getAudiotype()) {
            return isVoIPEnabled2() || isCallMeEnabled2() || isDialInEnabled2();
        } else {
            return true;
        }
    }

    /**
     * 进行静音操作
     */
    public static void muteAudio() {
        // Clears the mute-by-self flag before sending user command 51 with 0 as the id argument.
        // If the command fails, the earlier flag, derived from the conference option, is put back.
        // This is the same set-then-restore order as stopAudioWithMuteFlag, with the opposite flag
        // value.
        AudioSessionMgr audioMgr = ConfMgr.getInstance().getAudioObj();
        if (audioMgr == null) {
            ZMLog.w(TAG, "muteAudio: get audioMgr failed");
            return;
        }
        CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        if (confContext == null) {
            return;
        }
        long option = confContext.getConfOption();
        audioMgr.setMutebySelfFlag(false);
        if (!ConfMgr.getInstance().handleUserCmd(51, 0L)) {
            audioMgr.setMutebySelfFlag(confContext.getOldMuteMyselfFlag(option));
        }
    }
}
