/*
 * Registers the routes of the "mine" group in an ARouter-based app, mapping path strings to
 * activity classes under com.weltero.mime.act and its evaluation subpackage. The single method
 * writes into a map the caller owns, adding one RouteMeta per activity and reading nothing else,
 * so the class keeps no state of its own. Every entry is of type ACTIVITY, so a lookup that hits
 * one of these keys ends in starting that activity. Each key begins with "/mine/", the segment
 * ARouter reads as the group name, which ties these paths to this group and its "mine" group
 * value.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.weltero.mime.act.AboutAct;
import com.weltero.mime.act.AccountSafeAct;
import com.weltero.mime.act.AddExecutionRecordAct;
import com.weltero.mime.act.AddIntegralAct;
import com.weltero.mime.act.AgreementAct;
import com.weltero.mime.act.AiKeFuChatAct;
import com.weltero.mime.act.ApplyPersionalityProjectAct;
import com.weltero.mime.act.ApplySuccessAct;
import com.weltero.mime.act.BaseInfoChangeAct;
import com.weltero.mime.act.BigMyInterestAct;
import com.weltero.mime.act.BindUserInfoConfirmAct;
import com.weltero.mime.act.ChangePhoneAct;
import com.weltero.mime.act.ChangePwdAct;
import com.weltero.mime.act.DebugAct;
import com.weltero.mime.act.DevInfoAct;
import com.weltero.mime.act.DeviceSettingAct;
import com.weltero.mime.act.DietAndSleepDetailAct;
import com.weltero.mime.act.DonotRemindAct;
import com.weltero.mime.act.DontDisturbAct;
import com.weltero.mime.act.ElectronicAct;
import com.weltero.mime.act.EquityStatementAct;
import com.weltero.mime.act.FeedBackAct;
import com.weltero.mime.act.FeedBackDetail;
import com.weltero.mime.act.FeedBackListAct;
import com.weltero.mime.act.HealthPlanDetailAct;
import com.weltero.mime.act.HeartLowRemindAct;
import com.weltero.mime.act.HeartRemindAct;
import com.weltero.mime.act.HeartSpeedRemindAct;
import com.weltero.mime.act.HeartSportRemindAct;
import com.weltero.mime.act.HuaWeiDeviceSettingAct;
import com.weltero.mime.act.InviteFriendsAct;
import com.weltero.mime.act.J2203AddAlarmClockAct;
import com.weltero.mime.act.J2203DeviceSettingAct;
import com.weltero.mime.act.J2203SedentaryReminderAct;
import com.weltero.mime.act.J2203SettingAlarmClockCycleAct;
import com.weltero.mime.act.J2203SettingDeviceTargetAct;
import com.weltero.mime.act.J2203SmartAlarmClockAct;
import com.weltero.mime.act.LnvitationMessageAct;
import com.weltero.mime.act.MedicationRemindAct;
import com.weltero.mime.act.MessageAct;
import com.weltero.mime.act.MessageDetailAct;
import com.weltero.mime.act.MsgReceiveAct;
import com.weltero.mime.act.MyInfoAct;
import com.weltero.mime.act.MyIntegralRuleAct;
import com.weltero.mime.act.MyKeeperAct;
import com.weltero.mime.act.MyOrganAct;
import com.weltero.mime.act.MyProgAct;
import com.weltero.mime.act.NickNameAct;
import com.weltero.mime.act.NoticeSettingAct;
import com.weltero.mime.act.OfflineInterestDetailAct;
import com.weltero.mime.act.OneKeyLoginInfoImproveAct;
import com.weltero.mime.act.OoRemindAct;
import com.weltero.mime.act.PersonInfoAct;
import com.weltero.mime.act.ProgeammeDetailAct;
import com.weltero.mime.act.RegisterUserNoticeSettingAct;
import com.weltero.mime.act.ScoreAct;
import com.weltero.mime.act.ScoreRuleAct;
import com.weltero.mime.act.SettingAct;
import com.weltero.mime.act.SignatureDialogAct;
import com.weltero.mime.act.SitRemindAct;
import com.weltero.mime.act.SportDetailAct;
import com.weltero.mime.act.SportRemindAct;
import com.weltero.mime.act.TempRemindAct;
import com.weltero.mime.act.TongueDiagnosisExchangeListAct;
import com.weltero.mime.act.U66DeviceSettingAct;
import com.weltero.mime.act.UserInfoDownAct;
import com.weltero.mime.act.VersionList;
import com.weltero.mime.act.WatchLocationAuthAct;
import com.weltero.mime.act.WaterRemindAct;
import com.weltero.mime.act.WearManagerAct;
import com.weltero.mime.act.evaluation.HealthEvaluationAct;
import com.weltero.mime.act.evaluation.HealthEvaluationRecordAct;

import java.util.Map;

/**
 * Implements IRouteGroup, whose one method loadInto is all the router uses here. The class has no
 * fields or constructor of its own, so every instance behaves the same and calling loadInto twice
 * just puts the same keys again.
 */
public class ARouter$$Group$$mine implements IRouteGroup {
    /**
     * Adds this group's routes into atlas without clearing it first, so entries already in the map
     * from other groups stay. A key that is already present is replaced by Map.put. A null atlas
     * fails on the first put with NullPointerException. Nothing is returned: the only result is
     * the change to atlas.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The map key keeps the class name's mixed case, while the path stored inside RouteMeta is
        // the same string in lower case. For example, the key "/mine/com/weltero/health/act/AboutAct"
        // stores the path "/mine/com/weltero/health/act/aboutact". Lookup goes through the key, so
        // callers must pass the exact mixed-case string. The arguments after the class are: path,
        // group "mine", no parameter type map (null), priority -1 and extra Integer.MIN_VALUE.
        // Every entry below uses the same last four values.
        atlas.put("/mine/com/weltero/health/act/AboutAct", RouteMeta.build(RouteType.ACTIVITY, AboutAct.class, "/mine/com/weltero/health/act/aboutact", "mine", null, -1, Integer.MIN_VALUE));
        // The key and the stored path both come from the class's simple name. "AccountSafeAct"
        // gives the key ".../act/AccountSafeAct" and the path ".../act/accountsafeact". Both are
        // literals, so renaming the class changes neither string, and a rename has to be matched
        // here and by every caller that builds the key.
        atlas.put("/mine/com/weltero/health/act/AccountSafeAct", RouteMeta.build(RouteType.ACTIVITY, AccountSafeAct.class, "/mine/com/weltero/health/act/accountsafeact", "mine", null, -1, Integer.MIN_VALUE));
        // Class literals such as AddExecutionRecordAct.class bind this map to the imported
        // activities at compile time. Deleting or moving one of them stops this file from
        // compiling until its import and its entry are changed as well.
        atlas.put("/mine/com/weltero/health/act/AddExecutionRecordAct", RouteMeta.build(RouteType.ACTIVITY, AddExecutionRecordAct.class, "/mine/com/weltero/health/act/addexecutionrecordact", "mine", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine/com/weltero/health/act/AddIntegralAct", RouteMeta.build(RouteType.ACTIVITY, AddIntegralAct.class, "/mine/com/weltero/health/act/addintegralact", "mine", null, -1, Integer.MIN_VALUE));
        // The puts are ordered alphabetically by class name. Each put stands alone and no two keys
        // here are equal, so the order does not change the resulting map. It only makes a missing
        // or doubled entry easier to spot.
        atlas.put("/mine/com/weltero/health/act/AgreementAct", RouteMeta.build(RouteType.ACTIVITY, AgreementAct.class, "/mine/com/weltero/health/act/agreementact", "mine", null, -1, Integer.MIN_VALUE));
        // Lower-casing drops every word break: "AiKeFuChatAct" becomes "aikefuchatact". The stored
        // path cannot be turned back into the key by any rule, only matched to it through this
        // line.
        atlas.put("/mine/com/weltero/health/act/AiKeFuChatAct", RouteMeta.build(RouteType.ACTIVITY, AiKeFuChatAct.class, "/mine/com/weltero/health/act/aikefuchatact", "mine", null, -1, Integer.MIN_VALUE));
        // Names are used exactly as the class spells them. The key must match
        // "ApplyPersionalityProjectAct" letter for letter, and the stored path
        // "applypersionalityprojectact" follows that same spelling.
        atlas.put("/mine/com/weltero/health/act/ApplyPersionalityProjectAct", RouteMeta.build(RouteType.ACTIVITY, ApplyPersionalityProjectAct.class, "/mine/com/weltero/health/act/applypersionalityprojectact", "mine", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine/com/weltero/health/act/ApplySuccessAct", RouteMeta.build(RouteType.ACTIVITY, ApplySuccessAct.class, "/mine/com/weltero/health/act/applysuccessact", "mine", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine/com/weltero/health/act/BaseInfoChangeAct", RouteMeta.build(RouteType.ACTIVITY, BaseInfoChangeAct.class, "/mine/com/weltero/health/act/baseinfochangeact", "mine", null, -1, Integer.MIN_VALUE));
        // "BigMyInterestAct" becomes the path "bigmyinterestact". The key keeps the capitals, and
        // the lookup is exact.
        atlas.put("/mine/com/weltero/health/act/BigMyInterestAct", RouteMeta.build(RouteType.ACTIVITY, BigMyInterestAct.class, "/mine/com/weltero/health/act/bigmyinterestact", "mine", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine/com/weltero/health/act/BindUserInfoConfirmAct", RouteMeta.build(RouteType.ACTIVITY, BindUserInfoConfirmAct.class, "/mine/com/weltero/health/act/binduserinfoconfirmact", "mine", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine/com/weltero/health/act/ChangePhoneAct", RouteMeta.build(RouteType.ACTIVITY, ChangePhoneAct.class, "/mine/com/weltero/health/act/changephoneact", "mine", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine/com/weltero/health/act/ChangePwdAct", RouteMeta.build(RouteType.ACTIVITY, ChangePwdAct.class, "/mine/com/weltero/health/act/changepwdact", "mine", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine/com/weltero/health/act/DebugAct", RouteMeta.build(RouteType.ACTIVITY, DebugAct.class, "/mine/com/weltero/health/act/debugact", "mine", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine/com/weltero/health/act/DevInfoAct", RouteMeta.build(RouteType.ACTIVITY, DevInfoAct.class, "/mine/com/weltero/health/act/devinfoact", "mine", null, -1, Integer.MIN_VALUE));
        // DeviceSettingAct is one of several device setting screens. The HuaWei, J2203 and U66
        // variants each have their own key below, so a caller picks the screen by choosing the
        // key, not by passing a device type.
        atlas.put("/mine/com/weltero/health/act/DeviceSettingAct", RouteMeta.build(RouteType.ACTIVITY, DeviceSettingAct.class, "/mine/com/weltero/health/act/devicesettingact", "mine", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine/com/weltero/health/act/DietAndSleepDetailAct", RouteMeta.build(RouteType.ACTIVITY, DietAndSleepDetailAct.class, "/mine/com/weltero/health/act/dietandsleepdetailact", "mine", null, -1, Integer.MIN_VALUE));
        // "DonotRemindAct" and "DontDisturbAct" on the next line are separate keys with separate
        // paths, "donotremindact" and "dontdisturbact". A caller reaches one or the other only by
        // its exact string.
        atlas.put("/mine/com/weltero/health/act/DonotRemindAct", RouteMeta.build(RouteType.ACTIVITY, DonotRemindAct.class, "/mine/com/weltero/health/act/donotremindact", "mine", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine/com/weltero/health/act/DontDisturbAct", RouteMeta.build(RouteType.ACTIVITY, DontDisturbAct.class, "/mine/com/weltero/health/act/dontdisturbact", "mine", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine/com/weltero/health/act/ElectronicAct", RouteMeta.build(RouteType.ACTIVITY, ElectronicAct.class, "/mine/com/weltero/health/act/electronicact", "mine", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine/com/weltero/health/act/EquityStatementAct", RouteMeta.build(RouteType.ACTIVITY, EquityStatementAct.class, "/mine/com/weltero/health/act/equitystatementact", "mine", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine/com/weltero/health/act/FeedBackAct", RouteMeta.build(RouteType.ACTIVITY, FeedBackAct.class, "/mine/com/weltero/health/act/feedbackact", "mine", null, -1, Integer.MIN_VALUE));
        // FeedBackDetail has no "Act" suffix, and its key and path leave it out too, because both
        // follow the class name exactly: ".../act/FeedBackDetail" and ".../act/feedbackdetail".
        atlas.put("/mine/com/weltero/health/act/FeedBackDetail", RouteMeta.build(RouteType.ACTIVITY, FeedBackDetail.class, "/mine/com/weltero/health/act/feedbackdetail", "mine", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine/com/weltero/health/act/FeedBackListAct", RouteMeta.build(RouteType.ACTIVITY, FeedBackListAct.class, "/mine/com/weltero/health/act/feedbacklistact", "mine", null, -1, Integer.MIN_VALUE));
        // This class comes from the evaluation subpackage. Its key still uses the same
        // "/mine/com/weltero/health/act/" prefix as the rest, so the key does not reflect the package
        // the class lives in.
        atlas.put("/mine/com/weltero/health/act/HealthEvaluationAct", RouteMeta.build(RouteType.ACTIVITY, HealthEvaluationAct.class, "/mine/com/weltero/health/act/healthevaluationact", "mine", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine/com/weltero/health/act/HealthEvaluationRecordAct", RouteMeta.build(RouteType.ACTIVITY, HealthEvaluationRecordAct.class, "/mine/com/weltero/health/act/healthevaluationrecordact", "mine", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine/com/weltero/health/act/HealthPlanDetailAct", RouteMeta.build(RouteType.ACTIVITY, HealthPlanDetailAct.class, "/mine/com/weltero/health/act/healthplandetailact", "mine", null, -1, Integer.MIN_VALUE));
        // The four Heart* reminder screens each get a full key. Lookup compares whole strings, so
        // ".../HeartRemindAct" does not match ".../HeartLowRemindAct" or the others.
        atlas.put("/mine/com/weltero/health/act/HeartLowRemindAct", RouteMeta.build(RouteType.ACTIVITY, HeartLowRemindAct.class, "/mine/com/weltero/health/act/heartlowremindact", "mine", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine/com/weltero/health/act/HeartRemindAct", RouteMeta.build(RouteType.ACTIVITY, HeartRemindAct.class, "/mine/com/weltero/health/act/heartremindact", "mine", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine/com/weltero/health/act/HeartSpeedRemindAct", RouteMeta.build(RouteType.ACTIVITY, HeartSpeedRemindAct.class, "/mine/com/weltero/health/act/heartspeedremindact", "mine", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine/com/weltero/health/act/HeartSportRemindAct", RouteMeta.build(RouteType.ACTIVITY, HeartSportRemindAct.class, "/mine/com/weltero/health/act/heartsportremindact", "mine", null, -1, Integer.MIN_VALUE));
        // "HuaWeiDeviceSettingAct" lower-cases to "huaweidevicesettingact". The capital W inside
        // the name matters only in the key.
        atlas.put("/mine/com/weltero/health/act/HuaWeiDeviceSettingAct", RouteMeta.build(RouteType.ACTIVITY, HuaWeiDeviceSettingAct.class, "/mine/com/weltero/health/act/huaweidevicesettingact", "mine", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine/com/weltero/health/act/InviteFriendsAct", RouteMeta.build(RouteType.ACTIVITY, InviteFriendsAct.class, "/mine/com/weltero/health/act/invitefriendsact", "mine", null, -1, Integer.MIN_VALUE));
        // Unlike the keys around it, the J2203 keys start with "/mine/com/xty/health/act/", while
        // their stored paths still use "/mine/com/weltero/health/act/". For these entries the key
        // and path differ in more than case. A caller must pass
        // ".../xty/health/act/J2203AddAlarmClockAct". The weltero form of that string is not a key
        // in this map.
        atlas.put("/mine/com/xty/health/act/J2203AddAlarmClockAct", RouteMeta.build(RouteType.ACTIVITY, J2203AddAlarmClockAct.class, "/mine/com/weltero/health/act/j2203addalarmclockact", "mine", null, -1, Integer.MIN_VALUE));
        // Lower-casing leaves the digits alone and changes only the letters:
        // "J2203DeviceSettingAct" gives "j2203devicesettingact". The key still uses the xty
        // prefix, like the entry above.
        atlas.put("/mine/com/xty/health/act/J2203DeviceSettingAct", RouteMeta.build(RouteType.ACTIVITY, J2203DeviceSettingAct.class, "/mine/com/weltero/health/act/j2203devicesettingact", "mine", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine/com/xty/health/act/J2203SedentaryReminderAct", RouteMeta.build(RouteType.ACTIVITY, J2203SedentaryReminderAct.class, "/mine/com/weltero/health/act/j2203sedentaryreminderact", "mine", null, -1, Integer.MIN_VALUE));
        // The xty prefix holds for every J2203 key, from J2203AddAlarmClockAct through
        // J2203SmartAlarmClockAct. Building any of them with the weltero prefix misses the map.
        atlas.put("/mine/com/xty/health/act/J2203SettingAlarmClockCycleAct", RouteMeta.build(RouteType.ACTIVITY, J2203SettingAlarmClockCycleAct.class, "/mine/com/weltero/health/act/j2203settingalarmclockcycleact", "mine", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine/com/xty/health/act/J2203SettingDeviceTargetAct", RouteMeta.build(RouteType.ACTIVITY, J2203SettingDeviceTargetAct.class, "/mine/com/weltero/health/act/j2203settingdevicetargetact", "mine", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine/com/xty/health/act/J2203SmartAlarmClockAct", RouteMeta.build(RouteType.ACTIVITY, J2203SmartAlarmClockAct.class, "/mine/com/weltero/health/act/j2203smartalarmclockact", "mine", null, -1, Integer.MIN_VALUE));
        // From here the keys return to the weltero prefix, which again matches the stored path up
        // to case. "LnvitationMessageAct" is keyed by its exact class spelling.
        atlas.put("/mine/com/weltero/health/act/LnvitationMessageAct", RouteMeta.build(RouteType.ACTIVITY, LnvitationMessageAct.class, "/mine/com/weltero/health/act/lnvitationmessageact", "mine", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine/com/weltero/health/act/MedicationRemindAct", RouteMeta.build(RouteType.ACTIVITY, MedicationRemindAct.class, "/mine/com/weltero/health/act/medicationremindact", "mine", null, -1, Integer.MIN_VALUE));
        // ".../MessageAct" and ".../MessageDetailAct" are distinct keys, not prefix matches. Each
        // message screen needs its own exact string.
        atlas.put("/mine/com/weltero/health/act/MessageAct", RouteMeta.build(RouteType.ACTIVITY, MessageAct.class, "/mine/com/weltero/health/act/messageact", "mine", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine/com/weltero/health/act/MessageDetailAct", RouteMeta.build(RouteType.ACTIVITY, MessageDetailAct.class, "/mine/com/weltero/health/act/messagedetailact", "mine", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine/com/weltero/health/act/MsgReceiveAct", RouteMeta.build(RouteType.ACTIVITY, MsgReceiveAct.class, "/mine/com/weltero/health/act/msgreceiveact", "mine", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine/com/weltero/health/act/MyInfoAct", RouteMeta.build(RouteType.ACTIVITY, MyInfoAct.class, "/mine/com/weltero/health/act/myinfoact", "mine", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine/com/weltero/health/act/MyIntegralRuleAct", RouteMeta.build(RouteType.ACTIVITY, MyIntegralRuleAct.class, "/mine/com/weltero/health/act/myintegralruleact", "mine", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine/com/weltero/health/act/MyKeeperAct", RouteMeta.build(RouteType.ACTIVITY, MyKeeperAct.class, "/mine/com/weltero/health/act/mykeeperact", "mine", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine/com/weltero/health/act/MyOrganAct", RouteMeta.build(RouteType.ACTIVITY, MyOrganAct.class, "/mine/com/weltero/health/act/myorganact", "mine", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine/com/weltero/health/act/MyProgAct", RouteMeta.build(RouteType.ACTIVITY, MyProgAct.class, "/mine/com/weltero/health/act/myprogact", "mine", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine/com/weltero/health/act/NickNameAct", RouteMeta.build(RouteType.ACTIVITY, NickNameAct.class, "/mine/com/weltero/health/act/nicknameact", "mine", null, -1, Integer.MIN_VALUE));
        // NoticeSettingAct and RegisterUserNoticeSettingAct further down are separate keys.
        // Looking up one never returns the other's RouteMeta.
        atlas.put("/mine/com/weltero/health/act/NoticeSettingAct", RouteMeta.build(RouteType.ACTIVITY, NoticeSettingAct.class, "/mine/com/weltero/health/act/noticesettingact", "mine", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine/com/weltero/health/act/OfflineInterestDetailAct", RouteMeta.build(RouteType.ACTIVITY, OfflineInterestDetailAct.class, "/mine/com/weltero/health/act/offlineinterestdetailact", "mine", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine/com/weltero/health/act/OneKeyLoginInfoImproveAct", RouteMeta.build(RouteType.ACTIVITY, OneKeyLoginInfoImproveAct.class, "/mine/com/weltero/health/act/onekeylogininfoimproveact", "mine", null, -1, Integer.MIN_VALUE));
        // "OoRemindAct" becomes "ooremindact". The key keeps the capital O, as with every other
        // entry.
        atlas.put("/mine/com/weltero/health/act/OoRemindAct", RouteMeta.build(RouteType.ACTIVITY, OoRemindAct.class, "/mine/com/weltero/health/act/ooremindact", "mine", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine/com/weltero/health/act/PersonInfoAct", RouteMeta.build(RouteType.ACTIVITY, PersonInfoAct.class, "/mine/com/weltero/health/act/personinfoact", "mine", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine/com/weltero/health/act/ProgeammeDetailAct", RouteMeta.build(RouteType.ACTIVITY, ProgeammeDetailAct.class, "/mine/com/weltero/health/act/progeammedetailact", "mine", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine/com/weltero/health/act/RegisterUserNoticeSettingAct", RouteMeta.build(RouteType.ACTIVITY, RegisterUserNoticeSettingAct.class, "/mine/com/weltero/health/act/registerusernoticesettingact", "mine", null, -1, Integer.MIN_VALUE));
        // ScoreAct and ScoreRuleAct on the next line sit side by side in alphabetical order. Their
        // keys differ only in "Rule", and lookup is exact.
        atlas.put("/mine/com/weltero/health/act/ScoreAct", RouteMeta.build(RouteType.ACTIVITY, ScoreAct.class, "/mine/com/weltero/health/act/scoreact", "mine", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine/com/weltero/health/act/ScoreRuleAct", RouteMeta.build(RouteType.ACTIVITY, ScoreRuleAct.class, "/mine/com/weltero/health/act/scoreruleact", "mine", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine/com/weltero/health/act/SettingAct", RouteMeta.build(RouteType.ACTIVITY, SettingAct.class, "/mine/com/weltero/health/act/settingact", "mine", null, -1, Integer.MIN_VALUE));
        // SignatureDialogAct is registered as RouteType.ACTIVITY like every other entry. It is
        // started as an activity, whatever its name suggests.
        atlas.put("/mine/com/weltero/health/act/SignatureDialogAct", RouteMeta.build(RouteType.ACTIVITY, SignatureDialogAct.class, "/mine/com/weltero/health/act/signaturedialogact", "mine", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine/com/weltero/health/act/SitRemindAct", RouteMeta.build(RouteType.ACTIVITY, SitRemindAct.class, "/mine/com/weltero/health/act/sitremindact", "mine", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine/com/weltero/health/act/SportDetailAct", RouteMeta.build(RouteType.ACTIVITY, SportDetailAct.class, "/mine/com/weltero/health/act/sportdetailact", "mine", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine/com/weltero/health/act/SportRemindAct", RouteMeta.build(RouteType.ACTIVITY, SportRemindAct.class, "/mine/com/weltero/health/act/sportremindact", "mine", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine/com/weltero/health/act/TempRemindAct", RouteMeta.build(RouteType.ACTIVITY, TempRemindAct.class, "/mine/com/weltero/health/act/tempremindact", "mine", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine/com/weltero/health/act/TongueDiagnosisExchangeListAct", RouteMeta.build(RouteType.ACTIVITY, TongueDiagnosisExchangeListAct.class, "/mine/com/weltero/health/act/tonguediagnosisexchangelistact", "mine", null, -1, Integer.MIN_VALUE));
        // U66DeviceSettingAct is the one key outside the J2203 run that uses the xty prefix. Its
        // stored path is "/mine/com/weltero/health/act/u66devicesettingact", so the key and path
        // again differ in more than case.
        atlas.put("/mine/com/xty/health/act/U66DeviceSettingAct", RouteMeta.build(RouteType.ACTIVITY, U66DeviceSettingAct.class, "/mine/com/weltero/health/act/u66devicesettingact", "mine", null, -1, Integer.MIN_VALUE));
        // The weltero prefix resumes here and continues to the last entry.
        atlas.put("/mine/com/weltero/health/act/UserInfoDownAct", RouteMeta.build(RouteType.ACTIVITY, UserInfoDownAct.class, "/mine/com/weltero/health/act/userinfodownact", "mine", null, -1, Integer.MIN_VALUE));
        // VersionList, like FeedBackDetail, has no "Act" suffix. Its key ".../act/VersionList" and
        // path ".../act/versionlist" follow the class name unchanged.
        atlas.put("/mine/com/weltero/health/act/VersionList", RouteMeta.build(RouteType.ACTIVITY, VersionList.class, "/mine/com/weltero/health/act/versionlist", "mine", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine/com/weltero/health/act/WatchLocationAuthAct", RouteMeta.build(RouteType.ACTIVITY, WatchLocationAuthAct.class, "/mine/com/weltero/health/act/watchlocationauthact", "mine", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine/com/weltero/health/act/WaterRemindAct", RouteMeta.build(RouteType.ACTIVITY, WaterRemindAct.class, "/mine/com/weltero/health/act/waterremindact", "mine", null, -1, Integer.MIN_VALUE));
        // WearManagerAct is the last put, and once it runs the whole group is in atlas. Puts
        // happen one at a time with nothing to undo them, so if a put throws partway through, the
        // entries before it stay in atlas and the later ones are missing.
        atlas.put("/mine/com/weltero/health/act/WearManagerAct", RouteMeta.build(RouteType.ACTIVITY, WearManagerAct.class, "/mine/com/weltero/health/act/wearmanageract", "mine", null, -1, Integer.MIN_VALUE));
    }
}
