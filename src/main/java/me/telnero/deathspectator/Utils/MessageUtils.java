package me.telnero.deathspectator.Utils;

import java.util.regex.Pattern;

/**
 * The MessageUtils class turns the '&' formatting codes of the mod's messages into Minecraft's
 * '§' codes for chat, or into ANSI escape sequences for the console.
 */
public final class MessageUtils {

    private static final Pattern CODE = Pattern.compile("&([0-9a-fk-or])");

    /**
     * Must list the regex's letters in the same order as ANSI; for example, '4' is index 4, giving
     * "31".
     */
    private static final String CODES = "0123456789abcdefklmnor";

    // The ANSI code of each of CODES.
    private static final String[] ANSI = "30 34 32 36 31 35 33 37 90 94 92 96 91 95 93 97 5 1 9 4 3 0".split(" ");

    /**
     * Turns each '&' formatting code into Minecraft's '§' code.
     */
    public static String color(String message) {
        // $1 keeps the code letter: "&4a" becomes "§4a".
        return CODE.matcher(message).replaceAll("\u00a7$1");
    }

    /**
     * Turns each '&' formatting code into an ANSI escape sequence for the console log.
     */
    public static String ansiColor(String message) {
        return CODE.matcher(message).replaceAll(code -> "\u001b[" + ANSI[CODES.indexOf(code.group(1))] + "m");
    }
}
