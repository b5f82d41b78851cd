/*
 * Holds a table of named int values as public static fields with no instance state, read by name
 * such as ColorIds.colorA. The fields are not final, so they are not compile-time constants: each
 * read happens at run time, they cannot be switch case labels, and an assignment anywhere changes
 * the value every later reader sees. Every value in the table is distinct, so each value maps back
 * to exactly one field name.
 */
package app.resources;

/**
 * Abstract with no abstract members, so new ColorIds() does not compile and the class only groups
 * static fields; a subclass would share these same fields rather than get its own copies.
 */
public abstract class ColorIds {
    /**
     * colorA0 to colorH0 take eight consecutive values, 2131820820 through 2131820827; colorI0
     * resumes 20 higher at 2131820847, so the uppercase-zero fields are not one contiguous run.
     */
    public static int colorA0 = 2131820820;
    public static int colorB0 = 2131820821;
    public static int colorC0 = 2131820822;
    public static int colorD0 = 2131820823;
    public static int colorE0 = 2131820824;
    public static int colorF0 = 2131820825;
    public static int colorG0 = 2131820826;
    public static int colorH0 = 2131820827;
    public static int colorI0 = 2131820847;
    public static int colorJ0 = 2131820848;
    public static int colorK0 = 2131820849;
    public static int colorL0 = 2131820850;
    public static int colorM0 = 2131820851;
    public static int colorN0 = 2131820852;
    public static int colorO0 = 2131820853;
    public static int colorP0 = 2131820854;
    /**
     * colorQ0 is three above colorP0 (2131820854 to 2131820857), so no field holds 2131820855 or
     * 2131820856; Q0 to U0 are consecutive again up to 2131820861, the highest value in the class.
     */
    public static int colorQ0 = 2131820857;
    public static int colorR0 = 2131820858;
    public static int colorS0 = 2131820859;
    public static int colorT0 = 2131820860;
    public static int colorU0 = 2131820861;
    /**
     * The lowercase-zero fields all sit below the uppercase-zero fields. LowerA0 to LowerG0 run
     * consecutively from 2131820638 to 2131820644, with jumps at H0 (2131820667), J0 (2131820788),
     * K0 (2131820799) and O0 (2131820808). From O0 the values run without a break to LowerZ0 =
     * 2131820819, which is one below colorA0.
     */
    public static int colorLowerA0 = 2131820638;
    public static int colorLowerB0 = 2131820639;
    public static int colorLowerC0 = 2131820640;
    public static int colorLowerD0 = 2131820641;
    public static int colorLowerE0 = 2131820642;
    public static int colorLowerF0 = 2131820643;
    public static int colorLowerG0 = 2131820644;
    public static int colorLowerH0 = 2131820667;
    public static int colorLowerI0 = 2131820668;
    public static int colorLowerJ0 = 2131820788;
    public static int colorLowerK0 = 2131820799;
    public static int colorLowerL0 = 2131820800;
    public static int colorLowerM0 = 2131820801;
    public static int colorLowerN0 = 2131820802;
    public static int colorLowerO0 = 2131820808;
    public static int colorLowerP0 = 2131820809;
    public static int colorLowerQ0 = 2131820810;
    public static int colorLowerR0 = 2131820811;
    public static int colorLowerS0 = 2131820812;
    public static int colorLowerT0 = 2131820813;
    public static int colorLowerU0 = 2131820814;
    public static int colorLowerV0 = 2131820815;
    public static int colorLowerW0 = 2131820816;
    public static int colorLowerX0 = 2131820817;
    public static int colorLowerY0 = 2131820818;
    public static int colorLowerZ0 = 2131820819;
    /**
     * colorA through colorZ are 26 consecutive values, 2131820612 to 2131820637, and colorLowerA0
     * follows directly at 2131820638.
     */
    public static int colorA = 2131820612;
    public static int colorB = 2131820613;
    public static int colorC = 2131820614;
    public static int colorD = 2131820615;
    public static int colorE = 2131820616;
    public static int colorF = 2131820617;
    public static int colorG = 2131820618;
    public static int colorH = 2131820619;
    public static int colorI = 2131820620;
    public static int colorJ = 2131820621;
    public static int colorK = 2131820622;
    public static int colorL = 2131820623;
    public static int colorM = 2131820624;
    public static int colorN = 2131820625;
    public static int colorO = 2131820626;
    public static int colorP = 2131820627;
    public static int colorQ = 2131820628;
    public static int colorR = 2131820629;
    public static int colorS = 2131820630;
    public static int colorT = 2131820631;
    public static int colorU = 2131820632;
    public static int colorV = 2131820633;
    public static int colorW = 2131820634;
    public static int colorX = 2131820635;
    public static int colorY = 2131820636;
    public static int colorZ = 2131820637;
    /**
     * The unsuffixed lowercase fields hold the smallest values in the class, but adding one to a
     * value does not always give the next letter: colorLowerA is 2131820574 while colorLowerB is
     * 2131820576. There is also a jump from LowerU (2131820595) to LowerV (2131820607).
     * colorLowerZ ends at 2131820611, one below colorA.
     */
    public static int colorLowerA = 2131820574;
    public static int colorLowerB = 2131820576;
    public static int colorLowerC = 2131820577;
    public static int colorLowerD = 2131820578;
    public static int colorLowerE = 2131820579;
    public static int colorLowerF = 2131820580;
    public static int colorLowerG = 2131820581;
    public static int colorLowerH = 2131820582;
    public static int colorLowerI = 2131820583;
    public static int colorLowerJ = 2131820584;
    public static int colorLowerK = 2131820585;
    public static int colorLowerL = 2131820586;
    public static int colorLowerM = 2131820587;
    public static int colorLowerN = 2131820588;
    public static int colorLowerO = 2131820589;
    public static int colorLowerP = 2131820590;
    public static int colorLowerQ = 2131820591;
    public static int colorLowerR = 2131820592;
    public static int colorLowerS = 2131820593;
    public static int colorLowerT = 2131820594;
    public static int colorLowerU = 2131820595;
    public static int colorLowerV = 2131820607;
    public static int colorLowerW = 2131820608;
    public static int colorLowerX = 2131820609;
    public static int colorLowerY = 2131820610;
    public static int colorLowerZ = 2131820611;
}
