/*
 * Converts English game interface text into Simplified Chinese on Android. getText is the entry
 * point. It passes sprite-tagged text through unchanged, then strips markup and whitespace and
 * handles loading and version labels. Text containing a digit goes to replaceHasNumber; other text
 * is looked up as an exact English sentence in a fixed table. replaceHasNumber separates the
 * digits from the surrounding words and fills them into a Chinese template chosen by those words.
 * The isCNChar and removeEn helpers classify or strip Latin text by regex and Unicode block, and
 * every member is static, so no instance is needed.
 */
package com.game.ch;

import android.content.pm.PackageManager;

import com.game.app.GameActivity;
import com.game.app.Logger;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TranslateCH {

    private static String[] dots = new String[]{".", "..", "..."};
    private static int index = 0;

    //是不是中文 start
    public static String removeEn(String s) {
        // Tags are removed first, so letters inside a tag name are not left behind as fragments;
        // for example "<b>开始</b>" becomes "开始". The second pass deletes every character matched by
        // the letter class. Mixed text therefore keeps only non-Latin characters, digits, spaces
        // and any punctuation outside that class.
        return s.replaceAll("</?[^>]+>", "").replaceAll("[a-zA-Z-$]", "");
    }


    /**
     * Returns true when the letter class finds no match at all, even for an empty or digit-only
     * string; otherwise the result depends on whether at least one CJK ideograph is present. So
     * "Lv.3" gives false, "3" gives true and "第3关 Lv" gives true.
     */
    public static boolean isCNChar(String value) {
        Pattern pattern = Pattern.compile("[a-zA-Z-$]");
        Matcher m = pattern.matcher(value);
        boolean b = !m.find();
        if (b) {
            return b;//不包含英文
        } else {
            //判断是否包含中文
            return checkStringContainChinese(value);
        }
    }


    /**
     * 判断字符串中是否包含汉字
     */
    private static boolean checkStringContainChinese(String str) {
        // Stops at the first ideograph, so the result becomes true as soon as one is seen; an
        // empty string never enters the loop and yields false.
        boolean zhongwen = false;
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            zhongwen = checkCharContainChinese(chars[i]);
            if (zhongwen) {
                break;
            }
        }
        return zhongwen;
    }

    /**
     * 判断字符是否是汉字
     */
    private static boolean checkCharContainChinese(char ch) {
        // UnicodeBlock.of(char) classifies a single UTF-16 unit, so a character outside the Basic
        // Multilingual Plane arrives here as surrogate halves, whose block is a surrogate block
        // rather than any block listed below.
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(ch);
        if (Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS == ub || Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS == ub ||
                Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS == ub ||
                Character.UnicodeBlock.CJK_RADICALS_SUPPLEMENT == ub ||
                Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A == ub || Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B == ub) {
            return true;
        }
        return false;
    }

    /**
     * Resolves the application label by reading labelRes from the package's ApplicationInfo and
     * looking it up in the activity's resources. GameActivity.mActivity must already be set, since
     * it is dereferenced without a check. A NameNotFoundException is printed and turned into an
     * empty string.
     */
    private static String getAppName() {
        PackageManager packageManager = GameActivity.mActivity.getPackageManager();
        try {
             int labelRes = packageManager.getPackageInfo(GameActivity.mActivity.getPackageName(),0)
                    .applicationInfo.labelRes;
            return GameActivity.mActivity.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return "";
    }

    //是不是中文 end

    // 去掉标记后，把已知的英文文本替换为中文

    public static String getText(String langValue) {
        Logger.log("GameApp " + langValue);
        // This check must run before the tag stripping below, which would otherwise erase the
        // sprite tag; such text comes back with its tags, dollar signs and whitespace untouched.
        if (langValue.contains("<sprite name")) return langValue;
        langValue = langValue.replace("$", "");
        langValue = langValue.replaceAll("</?[^>]+>", "");
        langValue = langValue.replaceAll("\n", "");
        // Only exact runs of four spaces are deleted, scanning left to right: eight spaces vanish
        // entirely, while six spaces leave two behind. Single spaces between words survive, and
        // the exact-match table below depends on them.
        langValue = langValue.replaceAll("    ", "");

        // The order of these checks sets precedence. "Loading" is replaced as a substring even
        // when digits follow, so "Loading 50%" becomes "加载中 50%" and never reaches the number
        // path. Any text containing "Ver " is blanked. Only after both checks does a digit send
        // the text to replaceHasNumber.
        if (langValue.contains("Loading")) {
            return langValue.replace("Loading", "加载中");
        } else if (langValue.contains("Ver ")) {
            return "";
        } else if (isNumber(langValue)) {
            return replaceHasNumber(langValue);
        }
        // Falls back to the cleaned text, so an unknown sentence is returned without markup but
        // still in English. Matching below is exact and case-sensitive: a trailing space or a
        // changed capital misses the table, and every entry must equal the incoming text character
        // for character.
        String translated = langValue;
        //中英文替换
        if ("Escape from snakes".equals(langValue)) {

            translated = "逃离蛇群";
        } else if ("Check the wardrobe".equals(langValue)) {

            translated = "检查衣柜";
        } else if ("Punish him".equals(langValue)) {

            translated = "惩罚他";
        } else if ("Complete missing letter".equals(langValue)) {

            translated = "补全缺失的字";
        } else if ("The dress too long!".equals(langValue)) {

            translated = "裙子太长了！";
        } else if ("Bad neighbor".equals(langValue)) {

            translated = "坏邻居";
        } else if ("She needs warm water".equals(langValue)) {

            translated = "她需要温水";
        } else if ("Save the man's tongue".equals(langValue)) {

            translated = "拯救男人的舌头";
        } else if ("Save the girl".equals(langValue)) {

            translated = "拯救女孩";
        } else if ("Help the mermaid".equals(langValue)) {

            translated = "帮助美人鱼";
        } else if ("Don't break the rules!".equals(langValue)) {

            translated = "不要违反规则！";
        } else if ("The fish took the bait".equals(langValue)) {

            translated = "鱼上钩了";
        } else if ("Become a cool golfer".equals(langValue)) {

            translated = "成为一名酷炫的高尔夫球手";
        } else if ("High heel for lady".equals(langValue)) {

            translated = "女士的高跟鞋";
        } else if ("His friend needs help".equals(langValue)) {

            translated = "他的朋友需要帮助";
        } else if ("Who was ruined the shoes?".equals(langValue)) {

            translated = "谁弄坏了鞋子？";
        } else if ("Take a password".equals(langValue)) {

            translated = "获取密码";
        } else if ("Help her apply suncreen".equals(langValue)) {

            translated = "帮她涂防晒霜";
        } else if ("The bride needs a headscarf".equals(langValue)) {

            translated = "新娘需要头巾";
        } else if ("Don't let the thief escape".equals(langValue)) {

            translated = "不要让小偷逃跑";
        } else if ("Piggy bank need coins".equals(langValue)) {

            translated = "存钱罐需要硬币";
        } else if ("Catch the rabbit".equals(langValue)) {

            translated = "抓住兔子";
        } else if ("Let's pump the mattress".equals(langValue)) {

            translated = "我们来给床垫充气";
        } else if ("Give her the towel".equals(langValue)) {

            translated = "把毛巾给她";
        } else if ("He is thirsty".equals(langValue)) {

            translated = "他口渴了";
        } else if ("Save him from crabs".equals(langValue)) {

            translated = "把他从螃蟹中救出来";
        } else if ("Where is her boyfriend?".equals(langValue)) {

            translated = "她的男朋友在哪里？";
        } else if ("Get the magic lamp".equals(langValue)) {

            translated = "拿到神灯";
        } else if ("Catch the thief".equals(langValue)) {

            translated = "抓住小偷";
        } else if ("Let's enjoy BBQ".equals(langValue)) {

            translated = "我们来享受烧烤吧";
        } else if ("Fix the bike".equals(langValue)) {

            translated = "修理自行车";
        } else if ("Watering pumpkin".equals(langValue)) {

            translated = "给南瓜浇水";
        } else if ("Prevent oil leak".equals(langValue)) {

            translated = "防止漏油";
        } else if ("Take her to hospital".equals(langValue)) {

            translated = "带她去医院";
        } else if ("Prevent the thief".equals(langValue)) {

            translated = "阻止小偷";
        } else if ("Assemble binoculars".equals(langValue)) {

            translated = "组装望远镜！";
        } else if ("Don't late timekeeping!".equals(langValue)) {

            translated = "不要迟到！";
        } else if ("What's behind the curtain?".equals(langValue)) {

            translated = "窗帘后面是什么？";
        } else if ("Turn off the vacuum".equals(langValue)) {

            translated = "关掉吸尘器";
        } else if ("Don't let her father know".equals(langValue)) {

            translated = "不要让她父亲知道";
        } else if ("Make her touching".equals(langValue)) {

            translated = "让她感动";
        } else if ("What is the man doing?".equals(langValue)) {

            translated = "这个男人在做什么？";
        } else if ("Meet the beauty".equals(langValue)) {

            translated = "遇见美女";
        } else if ("End the game".equals(langValue)) {

            translated = "结束游戏";
        } else if ("Complete crib toy".equals(langValue)) {

            translated = "完成婴儿床玩具";
        } else if ("Who's in the chimney?".equals(langValue)) {

            translated = "烟囱里是谁？";
        } else if ("Sit down on the throne".equals(langValue)) {

            translated = "坐上王座";
        } else if ("Find safe place".equals(langValue)) {

            translated = "找到安全的地方";
        } else if ("Ditching school".equals(langValue)) {

            translated = "逃学";
        } else if ("Be a winner".equals(langValue)) {

            translated = "成为赢家";
        } else if ("Get honey".equals(langValue)) {

            translated = "拿到蜂蜜";
        } else if ("He's stuck with chair".equals(langValue)) {

            translated = "他被椅子卡住了";
        } else if ("Try experiment".equals(langValue)) {

            translated = "尝试实验";
        } else if ("Spider so danger!".equals(langValue)) {

            translated = "蜘蛛太危险了！";
        } else if ("Don't pick flower".equals(langValue)) {

            translated = "不要摘花";
        } else if ("Make a sculpture".equals(langValue)) {

            translated = "制作雕塑";
        } else if ("Troll him".equals(langValue)) {

            translated = "捉弄他";
        } else if ("Try on vest".equals(langValue)) {

            translated = "试穿背心";
        } else if ("Buy a water bottle".equals(langValue)) {

            translated = "买一个水瓶";
        } else if ("Save the fish".equals(langValue)) {

            translated = "拯救鱼";
        } else if ("Fix the sign".equals(langValue)) {

            translated = "修理标志";
        } else if ("Get the hive".equals(langValue)) {

            translated = "拿到蜂巢";
        } else if ("Dunk shot!".equals(langValue)) {

            translated = "扣篮！";
        } else if ("Lift the girl up".equals(langValue)) {

            translated = "把女孩举起来";
        } else if ("Poor camel!".equals(langValue)) {

            translated = "可怜的骆驼！";
        } else if ("Get her attention".equals(langValue)) {

            translated = "引起她的注意";
        } else if ("Stop him".equals(langValue)) {

            translated = "阻止他";
        } else if ("Thief diamonds".equals(langValue)) {

            translated = "偷钻石";
        } else if ("Enjoy your vinyl disc".equals(langValue)) {

            translated = "享受你的黑胶唱片";
        } else if ("Which house do you belong to?".equals(langValue)) {

            translated = "你属于哪个房子？";
        } else if ("Make a call".equals(langValue)) {

            translated = "打个电话";
        } else if ("Soccer referee".equals(langValue)) {

            translated = "足球裁判";
        } else if ("Take a photo".equals(langValue)) {

            translated = "拍张照片";
        } else if ("Pass a level".equals(langValue)) {

            translated = "通过关卡";
        } else if ("Lock the valve".equals(langValue)) {

            translated = "锁上阀门";
        } else if ("Hepl the grandma".equals(langValue)) {

            translated = "帮助奶奶";
        } else if ("Make him happy".equals(langValue)) {

            translated = "让他开心";
        } else if ("Give her apple".equals(langValue)) {

            translated = "给她苹果";
        } else if ("Cut the grass".equals(langValue)) {

            translated = "修剪草坪";
        } else if ("Start the show".equals(langValue)) {

            translated = "开始表演";
        } else if ("Investigating footprints".equals(langValue)) {

            translated = "调查脚印";
        } else if ("Close the window".equals(langValue)) {

            translated = "关上窗户";
        } else if ("Puree everything".equals(langValue)) {

            translated = "把所有东西打成泥";
        } else if ("Collect clothes".equals(langValue)) {

            translated = "收集衣服";
        } else if ("Help the child".equals(langValue)) {

            translated = "帮助孩子";
        } else if ("Collect together".equals(langValue)) {

            translated = "一起收集";
        } else if ("Pick up the phone".equals(langValue)) {

            translated = "接电话";
        } else if ("Fix the cage".equals(langValue)) {

            translated = "修理笼子";
        } else if ("Make a cocktail".equals(langValue)) {

            translated = "制作鸡尾酒";
        } else if ("Join the match".equals(langValue)) {

            translated = "加入比赛";
        } else if ("Protect the safe deposit".equals(langValue)) {

            translated = "保护保险箱";
        } else if ("Connect the power cords".equals(langValue)) {

            translated = "连接电源线";
        } else if ("Peek a boo!".equals(langValue)) {

            translated = "躲猫猫！";
        } else if ("Win jackpot".equals(langValue)) {

            translated = "赢得大奖";
        } else if ("Make her happy".equals(langValue)) {

            translated = "让她开心";
        } else if ("Toast is too hot!".equals(langValue)) {

            translated = "吐司太烫了！";
        } else if ("Prevent strangers intrude".equals(langValue)) {

            translated = "防止陌生人闯入";
        } else if ("Send the letter".equals(langValue)) {

            translated = "寄信";
        } else if ("Break watermelon".equals(langValue)) {

            translated = "切开西瓜";
        } else if ("Stalker".equals(langValue)) {

            translated = "跟踪者";
        } else if ("Go to work".equals(langValue)) {

            translated = "去上班";
        } else if ("Take the bag and escape".equals(langValue)) {

            translated = "拿上包逃跑";
        } else if ("Knock out zombie".equals(langValue)) {

            translated = "击倒僵尸";
        } else if ("Help the cat".equals(langValue)) {

            translated = "帮助猫咪";
        } else if ("Choose the correct chest".equals(langValue)) {

            translated = "选择正确的箱子";
        } else if ("Save her".equals(langValue)) {

            translated = "拯救她";
        } else if ("Don't be caught!".equals(langValue)) {

            translated = "不要被抓住！";
        } else if ("Camera is turn on".equals(langValue)) {

            translated = "摄像头已打开";
        } else if ("Be a Santa".equals(langValue)) {

            translated = "成为圣诞老人";
        } else if ("Fix the fan".equals(langValue)) {

            translated = "修理风扇";
        } else if ("Feed birds".equals(langValue)) {

            translated = "喂鸟";
        } else if ("Crown her".equals(langValue)) {

            translated = "为她加冕";
        } else if ("Someone is stealthily".equals(langValue)) {

            translated = "有人偷偷摸摸";
        } else if ("Bandage for her".equals(langValue)) {

            translated = "给她包扎";
        } else if ("Dolphin is hungry!".equals(langValue)) {

            translated = "海豚饿了！";
        } else if ("Bad behavior".equals(langValue)) {

            translated = "不良行为";
        } else if ("Show her the picture".equals(langValue)) {

            translated = "给她看图片";
        } else if ("Get the bag back".equals(langValue)) {

            translated = "拿回包";
        } else if ("Hit the mole".equals(langValue)) {

            translated = "打地鼠";
        } else if ("Toilet paper need refill".equals(langValue)) {

            translated = "卫生纸需要补充";
        }
        // Logs the result whether or not an entry matched, so together with the first log call
        // each lookup leaves an input and output pair in the log.
        Logger.log("GameApp " + translated);
        return translated;
    }
//数字转换

    public static String replaceHasNumber(String langValue) {

        // Every digit in the text is concatenated in order, so separate numbers merge: "3 of 10"
        // yields "310". The trim has nothing to remove, since only digits survive the replacement.
        String numberStr = Pattern.compile("[^0-9]").matcher(langValue).replaceAll("").trim();
        Logger.log("GameApp " + langValue + " 数字" + numberStr);

        // The remaining words keep all their surrounding spaces, which decides the template match
        // below. "LEVEL3" leaves "LEVEL" and becomes "第3关". "Level 12" leaves "Level " with a
        // trailing space, matches no entry and is returned unchanged.
        String noNumber = langValue.replaceAll("\\d", "");
        Logger.log("GameApp " + langValue + " 非数字" + noNumber);
        // The list always holds exactly two items, so the size check always passes; index 0 is the
        // text without digits and index 1 is the digit string.
        ArrayList<String> parts = new ArrayList<>();
        parts.add(noNumber);
        parts.add(numberStr);
        if (parts.size() > 1) {
            String words = parts.get(0);
            String value = parts.get(1);
            if ("Level".equals(words) || "LEVEL".equals(words)) {
                langValue = "第" + value + "关";
            } else if ("DAY".equals(words)) {
                langValue = "第" + value + "天";
            } else if ("UNLOCK AT LEVEL ".equals(words)) {
                langValue = "第" + value + "关解锁";
            } else if ("Dame % Kill Enemy".equals(words)) {
                langValue = "女爵士" + value + "%杀死敌人";
            } else if ("Healing % Kill Enemy".equals(words)) {
                langValue = "治疗" + value + "%杀死敌人";
            } else if ("You reach level  in this race!".equals(words)) {
                langValue = "等级提升到" + value + "级！";
            } else if ("Lv.".equals(words)) {
                langValue = "等级" + value;
            }
        }
        Logger.log("GameApp " + langValue);

        return langValue;
    }


    /**
     * True when the text contains at least one ASCII digit. matches() must cover the whole string,
     * and '.' does not match line terminators without DOTALL, so text containing any line
     * terminator returns false even when it has digits. getText removes "\n" before calling, but a
     * "\r" would still block the match.
     */
    public static boolean isNumber(String str) {
        Pattern pattern = Pattern.compile(".*[0-9].*");
        boolean flag = pattern.matcher(str).matches();
        if (flag) {//内容包含数字
            return true;
        }
        return false;
    }

}
