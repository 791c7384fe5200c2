/*
 * Checks TranslateCH.getText on fixed English strings. An exact match comes back in Chinese, and
 * both the input and the result are logged under the Logger tag with a GameApp prefix. Markup,
 * dollar signs and leading spaces are removed before the lookup. Text with digits fills a Chinese
 * template with its number. Unknown text comes back cleaned but in English.
 */
package com.game.ch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.app.GameTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game's English interface text turned into Chinese, and the rules that getText rests on. */
@RunWith(RobolectricTestRunner.class)
public class TranslateCHTest {

    @Test
    public void knownSentencesComeBackInChineseAndAreLogged() {
        assertEquals("拯救她", TranslateCH.getText("Save her"));
        assertEquals("打地鼠", TranslateCH.getText("Hit the mole"));
        assertEquals(1, GameTestSupport.count("Logger", "GameApp Save her"));
        assertEquals(1, GameTestSupport.count("Logger", "GameApp 拯救她"));
    }

    @Test
    public void markupDollarsAndIndentsAreStrippedButSpriteTextIsUntouched() {
        // Colour tags, the dollar sign and the trailing newline are dropped before lookup; a
        // sprite tag makes getText return the whole input unchanged, dollar sign included.
        assertEquals("拯救她", TranslateCH.getText("<color=#ffcc00>$Save her</color>\n"));
        assertEquals("打地鼠", TranslateCH.getText("    Hit the mole"));
        String sprite = "<sprite name=\"gem\"> $Save her";
        assertEquals(sprite, TranslateCH.getText(sprite));
    }

    @Test
    public void loadingIsReplacedEvenBeforeDigitsAndVersionIsBlanked() {
        // Loading is replaced while the rest, " 50%", is kept; a version string becomes empty.
        assertEquals("加载中 50%", TranslateCH.getText("Loading 50%"));
        assertEquals("", TranslateCH.getText("Ver 1.0.7"));
    }

    @Test
    public void textWithDigitsFillsTheChineseTemplates() {
        // The number is taken from the text whatever the case of LEVEL; "Coins x10" has no
        // template and comes back as it was.
        assertEquals("第3关", TranslateCH.getText("Level3"));
        assertEquals("第12关", TranslateCH.getText("LEVEL12"));
        assertEquals("第5天", TranslateCH.getText("DAY5"));
        assertEquals("第8关解锁", TranslateCH.getText("UNLOCK AT LEVEL 8"));
        assertEquals("女爵士30%杀死敌人", TranslateCH.getText("Dame 30% Kill Enemy"));
        assertEquals("治疗20%杀死敌人", TranslateCH.getText("Healing 20% Kill Enemy"));
        assertEquals("等级提升到7级！", TranslateCH.getText("You reach level 7 in this race!"));
        assertEquals("等级9", TranslateCH.getText("Lv.9"));
        assertEquals("Coins x10", TranslateCH.getText("Coins x10"));
    }

    @Test
    public void unknownSentenceComesBackCleanedButInEnglish() {
        assertEquals("Open the door", TranslateCH.getText("<b>Open the door</b>"));
    }

    @Test
    public void isCNCharAndRemoveEnFollowTheirComments() {
        // isCNChar is false for "Lv.3" but true for a lone digit; removeEn drops tags and Latin
        // letters but keeps digits, spaces and punctuation, so "第3关 Lv." becomes "第3关 .".
        assertFalse(TranslateCH.isCNChar("Lv.3"));
        assertTrue(TranslateCH.isCNChar("3"));
        assertTrue(TranslateCH.isCNChar("第3关 Lv"));
        assertEquals("开始", TranslateCH.removeEn("<b>开始</b>"));
        assertEquals("第3关 .", TranslateCH.removeEn("第3关 Lv."));
    }
}
