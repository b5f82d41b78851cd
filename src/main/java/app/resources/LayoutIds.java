/*
 * Holds sixteen named int values as mutable public static fields, read by name such as
 * LayoutIds.layoutC. The values are distinct and rise with the letter. layoutC through layoutK are
 * consecutive, 2131427390 to 2131427398, while the other neighbouring values lie further apart.
 */
package app.resources;

public abstract class LayoutIds {
    public static int layoutA = 2131427357;
    public static int layoutB = 2131427374;
    public static int layoutC = 2131427390;
    public static int layoutD = 2131427391;
    public static int layoutE = 2131427392;
    public static int layoutF = 2131427393;
    public static int layoutG = 2131427394;
    public static int layoutH = 2131427395;
    public static int layoutI = 2131427396;
    public static int layoutJ = 2131427397;
    public static int layoutK = 2131427398;
    public static int layoutL = 2131427401;
    public static int layoutM = 2131427472;
    public static int layoutN = 2131427473;
    public static int layoutO = 2131427477;
    public static int layoutP = 2131427481;
}
