// Stand-in for the Bukkit 1.7.9 server API, which no registry serves: only what SKits calls.
package org.bukkit;

public enum ChatColor {
    GRAY;

    @Override
    public String toString() { return "§7"; }

    public static String translateAlternateColorCodes(char altColorChar, String text) {
        // Unlike Bukkit, keeps the code's case.
        return text.replaceAll(java.util.regex.Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fA-Fk-oK-OrR])", "§");
    }
}
