/*
 * Declares app package names as string constants and builds OPEN_APP_LIST, a read-only,
 * insertion-ordered list of package names. The list is filled once, when the class is initialized,
 * by the instance initializer of an anonymous ArrayList subclass. The only reference to that
 * ArrayList is the one passed to Collections.unmodifiableList, so add, remove or set on
 * OPEN_APP_LIST throws UnsupportedOperationException. Most entries come from the constants, but
 * several are written as literals, some of them equal to constants declared here. A contains
 * lookup scans the list in order and compares exact, case-sensitive text.
 */
package com.huawei.health.industry.service.constants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds static members only; OPEN_APP_LIST is built during class initialization, before any code
 * can read it.
 */
public class AppPackageConstants {
    /**
     * com.android.calendar
     */
    public static final String CALENDAR_PACKAGE = "com.android.calendar";

    /**
     * A second calendar package beside CALENDAR_PACKAGE; both are added to the list, so either
     * identifier matches.
     */
    public static final String EMUI_Q_CALENDAR_PACKAGE = "com.huawei.calendar";

    /**
     * com.android.mms
     */
    public static final String SMS_PACKAGE = "com.android.mms";

    /**
     * com.tencent.mm
     */
    public static final String WECHAT_PACKAGE = "com.tencent.mm";

    /**
     * Shares its vendor prefix with TENCENT_MQQ_PACKAGE, yet each is a separate package string and
     * each is added on its own.
     */
    public static final String MOBILE_QQ_PACKAGE = "com.tencent.mobileqq";

    public static final String TENCENT_MQQ_PACKAGE = "com.tencent.mqq";

    public static final String INTELLIGENT_PACKAGE = "com.huawei.intelligent";

    public static final String GOOGLE_CALENDAR = "com.google.android.calendar";

    public static final String GOOGLE_SMS_MESSAGE = "com.google.android.apps.messaging";

    /**
     * Device makers ship their own messaging and calendar apps under separate package names, and
     * matching is exact, so each variant from here down needs its own constant and list entry.
     */
    public static final String PACKAGE_HTC_MMS = "com.htc.sense.mms";

    public static final String PACKAGE_HONOR_MMS = "com.hihonor.mms";

    public static final String PACKAGE_HONOR_CALENDAR = "com.hihonor.calendar";

    public static final String PACKAGE_HONOR_NOTEPAD = "com.hihonor.notepad";

    public static final String PACKAGE_HONOR_ASSISTANT = "com.hihonor.assistant";

    public static final String PACKAGE_HONOR_SUGGESTION = "com.hihonor.suggestion";

    public static final String PACKAGE_ONEPLUS_MMS = "com.oneplus.mms";

    public static final String PACKAGE_ONEPLUS_DIALER = "com.oneplus.dialer";

    public static final String PACKAGE_OPPO_CALENDAR = "com.coloros.calendar";

    public static final String PACKAGE_VIVO_CALENDAR = "com.bbk.calendar";

    public static final String PACKAGE_SAMSUNG_MMS = "com.samsung.android.messaging";

    public static final String PACKAGE_SAMSUNG_CALENDAR = "com.samsung.android.calendar";

    public static final String SPOTIFY_MUSIC = "com.spotify.music";

    public static final String PACKAGE_REMOTE_VEHICLE_CONTROL = "app.huawei.auto";

    public static final String PACKAGE_HUAWEI_MEETIME = "com.huawei.meetime";

    /**
     * 新浪微博
     */
    public static final String PACKAGE_SINA_WEIBO = "com.sina.weibo";

    /**
     * 淘宝
     */
    public static final String PACKAGE_TAOBAO = "com.taobao.taobao";

    /**
     * AutoNavi Map
     */
    public static final String PACKAGE_AUTONAVI_MAP = "com.autonavi.minimap";

    /**
     * Baidu map
     */
    public static final String PACKAGE_BAIDU_MAP = "com.baidu.BaiduMap";

    /**
     * Sankuai meituan
     */
    public static final String PACKAGE_SANKUAI_MEITUAN = "com.sankuai.meituan";

    /**
     * Starts with the same text as PACKAGE_SANKUAI_MEITUAN, but contains does not match by prefix,
     * so this package has its own entry.
     */
    public static final String PACKAGE_MEITUAN_TAKEOUTNEW = "com.sankuai.meituan.takeoutnew";

    public static final String PACKAGE_UGC_AWEME = "com.ss.android.ugc.aweme";

    /**
     * UMetrip
     */
    public static final String UME_TRIP = "com.umetrip.android.msky.app";

    /**
     * Alipay
     */
    public static final String PACKAGE_ALI_PAY = "com.eg.android.AlipayGphone";

    /**
     * Gmail
     */
    public static final String PACKAGE_GMAIL = "com.google.android.gm";

    /**
     * Outlook
     */
    public static final String PACKAGE_OUTLOOK = "com.microsoft.office.outlook";

    /**
     * 百度搜索
     */
    public static final String PACKAGE_BAIDU_SEARCHBOX = "com.baidu.searchbox";

    /**
     * 头条新闻
     */
    public static final String PACKAGE_ARTICLE_NEWS = "com.ss.android.article.news";

    public static final String PACKAGE_VIBER = "com.viber.voip";

    public static final String PACKAGE_VK = "com.vkontakte.android";

    public static final String PACKAGE_SKYPR = "com.skype.raider";

    public static final String PACKAGE_NAME_FACEBOOK = "com.facebook.katana";

    public static final String PACKAGE_INSTAGRAM = "com.instagram.android";

    /**
     * The _GBOX constants repeat a base package behind a com.gbox. prefix; because matching is
     * exact, each such variant is listed separately.
     */
    public static final String PACKAGE_INSTAGRAM_GBOX = "com.gbox.com.instagram.android";

    public static final String PACKAGE_NAME_MESSENGER = "com.facebook.orca";

    public static final String PACKAGE_NAME_MESSENGER_GBOX = "com.gbox.com.facebook.orca";

    public static final String PACKAGE_NAME_WHATS_APP = "com.whatsapp";

    /**
     * A further variant of PACKAGE_NAME_WHATS_APP with an extra suffix, also listed separately.
     */
    public static final String PACKAGE_NAME_WHATS_APP_W4B = "com.whatsapp.w4b";

    public static final String PACKAGE_NAME_WHATS_APP_GBOX = "com.gbox.com.whatsapp";

    public static final String PACKAGE_NAME_TELEGRAM = "org.telegram.messenger";

    /**
     * The web and beta builds use their own package names, so each is added alongside the base
     * one.
     */
    public static final String PACKAGE_NAME_TELEGRAM_WEB = "org.telegram.messenger.web";

    public static final String PACKAGE_NAME_TELEGRAM_BETA = "org.telegram.messenger.beta";

    public static final String PACKAGE_TWITTER = "com.twitter.android";

    public static final String PACKAGE_LINE = "jp.naver.line.android";

    public static final String PACKAGE_LINE_GBOX = "com.gbox.jp.naver.line.android";

    public static final String AI_LIFE = "com.huawei.smarthome";

    /**
     * The list adds this text as a literal rather than through this constant, so editing the
     * constant would not change the list.
     */
    public static final String PACKAGE_NAME_CONTACTS = "com.android.contacts";

    public static final String PACKAGE_NAME_DIDI = "com.sdu.didi.psnger";

    public static final String PACKAGE_NAME_EMAIL = "com.android.email";

    /**
     * The same text is added to the list as a literal, so this constant and the list entry can
     * drift apart if only one is edited.
     */
    public static final String PACKAGE_NAME_GOOGLE_MISSCALL = "com.google.android.dialer";

    /**
     * Also present in the list as a literal, not through this field.
     */
    public static final String PACKAGE_NAME_HIHONOR_CONTACTS = "com.hihonor.contacts";

    public static final String PACKAGE_NAME_HIHONOR_EMAIL = "com.hihonor.email";

    /**
     * Also present in the list as a literal, not through this field.
     */
    public static final String PACKAGE_NAME_HUAWEI_CONTACTS = "com.huawei.contacts";

    public static final String PACKAGE_NAME_HUAWEI_EMAIL = "com.huawei.email";

    /**
     * Added to the list as a literal next to com.android.phone, not through this constant.
     */
    public static final String PACKAGE_NAME_IN_CALL = "com.android.incallui";

    /**
     * The list entry for this text is a literal under the contacts group.
     */
    public static final String PACKAGE_NAME_MEIZU_MISSCALL = "com.android.dialer";

    public static final String PACKAGE_NAME_MOBILE_QQ_ENT = "com.tencent.eim";

    public static final String PACKAGE_NAME_MOBILE_QQ_HD = "com.tencent.minihd.qq";

    public static final String PACKAGE_NAME_MOBILE_QQ_I = "com.tencent.mobileqqi";

    public static final String PACKAGE_NAME_MOBILE_QQ_LITE = "com.tencent.qqlite";

    public static final String PACKAGE_NAME_NETEASE_MOBILE_MAIL = "com.netease.mobimail";

    /**
     * Added to the list as a literal, not through this constant.
     */
    public static final String PACKAGE_NAME_PHONE = "com.android.phone";

    /**
     * Also written as a literal in the list, under the contacts group.
     */
    public static final String PACKAGE_NAME_SAMSUNG_NOTE_MISSED_CALL = "com.samsung.android.dialer";

    /**
     * Unlike the constants just above, this one is added through its name, under the phone group.
     */
    public static final String PACKAGE_NAME_TELECOM = "com.android.server.telecom";

    /**
     * The order of the add calls fixes list order, and nothing removes duplicates, so adding a
     * package already present would store it twice while contains still reports true.
     */
    public static final List<String> OPEN_APP_LIST = Collections.unmodifiableList(new ArrayList<String>() {
                /**
                * Constructor
                */
                {
                    // 微博
                    add(PACKAGE_SINA_WEIBO);

                    // Spotify
                    add(SPOTIFY_MUSIC);

                    // AutoNavi Map
                    add(PACKAGE_AUTONAVI_MAP);

                    // Baidu map
                    add(PACKAGE_BAIDU_MAP);

                    // 美团
                    add(PACKAGE_SANKUAI_MEITUAN);
                    // Listed right after the main package it shares a prefix with, since a prefix
                    // match alone would not cover it.
                    add(PACKAGE_MEITUAN_TAKEOUTNEW);

                    // 淘宝
                    add(PACKAGE_TAOBAO);

                    // Added without a label comment.
                    add(PACKAGE_UGC_AWEME);

                    // 百度搜索
                    add(PACKAGE_BAIDU_SEARCHBOX);

                    // 头条新闻
                    add(PACKAGE_ARTICLE_NEWS);

                    // VIBER
                    add(PACKAGE_VIBER);

                    // VK
                    add(PACKAGE_VK);

                    // SKYPR
                    add(PACKAGE_SKYPR);

                    // 电话
                    add(PACKAGE_NAME_TELECOM);
                    // Grouped with the telecom package under the phone heading.
                    add(PACKAGE_ONEPLUS_DIALER);

                    // 微信
                    add(WECHAT_PACKAGE);

                    // QQ
                    add(MOBILE_QQ_PACKAGE);

                    //  日历
                    add(CALENDAR_PACKAGE);

                    // emui Q日历
                    add(EMUI_Q_CALENDAR_PACKAGE);

                    // TENCENT_MQQ
                    add(TENCENT_MQQ_PACKAGE);

                    // 信息
                    add(SMS_PACKAGE);

                    // google 日历
                    add(GOOGLE_CALENDAR);

                    // google 信息
                    add(GOOGLE_SMS_MESSAGE);

                    //  HTC 信息
                    add(PACKAGE_HTC_MMS);

                    // hihonor 蜂窝短信会话
                    add(PACKAGE_HONOR_MMS);

                    // hihonor 日历
                    add(PACKAGE_HONOR_CALENDAR);

                    // hihonor 备忘录
                    add(PACKAGE_HONOR_NOTEPAD);

                    // hihonor 助手
                    add(PACKAGE_HONOR_ASSISTANT);

                    // oneplus 信息
                    add(PACKAGE_ONEPLUS_MMS);

                    // These two share one vendor prefix but are different packages, messaging and
                    // calendar, each added by its own call.
                    add(PACKAGE_SAMSUNG_MMS);
                    add(PACKAGE_SAMSUNG_CALENDAR);

                    // vivo 日历
                    add(PACKAGE_VIVO_CALENDAR);

                    // Added without a label comment.
                    add(PACKAGE_HONOR_SUGGESTION);

                    // Added without a label comment, as is the entry after it.
                    add(PACKAGE_REMOTE_VEHICLE_CONTROL);
                    add(PACKAGE_HUAWEI_MEETIME);

                    // OPPO日历
                    add(PACKAGE_OPPO_CALENDAR);

                    // Whatsapp
                    add(PACKAGE_NAME_WHATS_APP);
                    // Whatsapp variants follow the base package: the W4B build, then the com.gbox.
                    // form.
                    add(PACKAGE_NAME_WHATS_APP_W4B);
                    add(PACKAGE_NAME_WHATS_APP_GBOX);

                    // Instagram
                    add(PACKAGE_INSTAGRAM);
                    // The com.gbox. form of the base package added just before it.
                    add(PACKAGE_INSTAGRAM_GBOX);

                    // Messenger
                    add(PACKAGE_NAME_MESSENGER);
                    // The com.gbox. form of the base package added just before it.
                    add(PACKAGE_NAME_MESSENGER_GBOX);

                    // Line
                    add(PACKAGE_LINE);
                    // The com.gbox. form of the base package added just before it.
                    add(PACKAGE_LINE_GBOX);

                    // FACEBOOK
                    add(PACKAGE_NAME_FACEBOOK);

                    // TWITTER
                    add(PACKAGE_TWITTER);

                    // telegram
                    add(PACKAGE_NAME_TELEGRAM);
                    // Web and beta builds follow the base package in the same order as their
                    // constants.
                    add(PACKAGE_NAME_TELEGRAM_WEB);
                    add(PACKAGE_NAME_TELEGRAM_BETA);

                    // UMetrip
                    add(UME_TRIP);

                    // Added without a label comment.
                    add(PACKAGE_ALI_PAY);

                    // Gmail
                    add(PACKAGE_GMAIL);

                    // Outlook
                    add(PACKAGE_OUTLOOK);

                    // Added without a label comment, ahead of the literal entries that close the
                    // list.
                    add(AI_LIFE);
                    // This literal equals PACKAGE_NAME_IN_CALL, and the next equals
                    // PACKAGE_NAME_PHONE; both are written out rather than referenced.
                    add("com.android.incallui");
                    add("com.android.phone");

                    // contacts
                    add("com.android.contacts");
                    // The literals here equal PACKAGE_NAME_HUAWEI_CONTACTS,
                    // PACKAGE_NAME_HIHONOR_CONTACTS, PACKAGE_NAME_MEIZU_MISSCALL,
                    // PACKAGE_NAME_GOOGLE_MISSCALL and PACKAGE_NAME_SAMSUNG_NOTE_MISSED_CALL.
                    add("com.huawei.contacts");
                    add("com.hihonor.contacts");
                    add("com.android.dialer");
                    add("com.google.android.dialer");
                    add("com.samsung.android.dialer"); // Samsung
                    // This package and the next three have no constant in this class; they exist
                    // only as literals in the list.
                    add("cn.nubia.contacts"); // NUBIA
                    add("com.qiku.android.contacts"); // 360
                    add("com.htc.contacts"); // htc
                    add("com.samsung.android.contacts"); // SAMSUNG
                }
            });
}
