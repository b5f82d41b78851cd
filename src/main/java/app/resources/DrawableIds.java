/*
 * Groups a large set of named int values as mutable public static fields, read by name such as
 * DrawableIds.drawableA3. The fields form letter families: an unsuffixed name (drawableA,
 * drawableLowerA) plus numeric suffixes 0 up to 7 or 8. Sorted by value, the unsuffixed fields
 * come first, then suffix 0, then suffixes 1 to 8 in turn. Within each suffix, the lowercase run
 * lies below the uppercase run. Every run rises letter by letter, so no two fields share a value.
 * None of the fields are final, so each read happens at run time and a reassignment is seen
 * everywhere.
 */
package app.resources;

/**
 * Abstract with no abstract members: it cannot be instantiated directly and serves only as a
 * namespace for the static fields.
 */
public abstract class DrawableIds {
    /**
     * drawableA0 to drawableZ0 are 26 consecutive values, 2131230886 to 2131230911, starting one
     * above drawableLowerZ0. Each uppercase-zero field is therefore exactly 26 above its
     * lowercase-zero counterpart; for example, drawableLowerA0 is 2131230860 and drawableA0 is
     * 2131230886.
     */
    public static int drawableA0 = 2131230886;
    public static int drawableB0 = 2131230887;
    public static int drawableC0 = 2131230888;
    public static int drawableD0 = 2131230889;
    public static int drawableE0 = 2131230890;
    public static int drawableF0 = 2131230891;
    public static int drawableG0 = 2131230892;
    public static int drawableH0 = 2131230893;
    public static int drawableI0 = 2131230894;
    public static int drawableJ0 = 2131230895;
    public static int drawableK0 = 2131230896;
    public static int drawableL0 = 2131230897;
    public static int drawableM0 = 2131230898;
    public static int drawableN0 = 2131230899;
    public static int drawableO0 = 2131230900;
    public static int drawableP0 = 2131230901;
    public static int drawableQ0 = 2131230902;
    public static int drawableR0 = 2131230903;
    public static int drawableS0 = 2131230904;
    public static int drawableT0 = 2131230905;
    public static int drawableU0 = 2131230906;
    public static int drawableV0 = 2131230907;
    public static int drawableW0 = 2131230908;
    public static int drawableX0 = 2131230909;
    public static int drawableY0 = 2131230910;
    public static int drawableZ0 = 2131230911;
    /**
     * The lowercase-zero run, 2131230860 to 2131230885, begins one above drawableZ (2131230859)
     * even though it is declared before it, so declaration order is not value order.
     */
    public static int drawableLowerA0 = 2131230860;
    public static int drawableLowerB0 = 2131230861;
    public static int drawableLowerC0 = 2131230862;
    public static int drawableLowerD0 = 2131230863;
    public static int drawableLowerE0 = 2131230864;
    public static int drawableLowerF0 = 2131230865;
    public static int drawableLowerG0 = 2131230866;
    public static int drawableLowerH0 = 2131230867;
    public static int drawableLowerI0 = 2131230868;
    public static int drawableLowerJ0 = 2131230869;
    public static int drawableLowerK0 = 2131230870;
    public static int drawableLowerL0 = 2131230871;
    public static int drawableLowerM0 = 2131230872;
    public static int drawableLowerN0 = 2131230873;
    public static int drawableLowerO0 = 2131230874;
    public static int drawableLowerP0 = 2131230875;
    public static int drawableLowerQ0 = 2131230876;
    public static int drawableLowerR0 = 2131230877;
    public static int drawableLowerS0 = 2131230878;
    public static int drawableLowerT0 = 2131230879;
    public static int drawableLowerU0 = 2131230880;
    public static int drawableLowerV0 = 2131230881;
    public static int drawableLowerW0 = 2131230882;
    public static int drawableLowerX0 = 2131230883;
    public static int drawableLowerY0 = 2131230884;
    public static int drawableLowerZ0 = 2131230885;
    /**
     * The unsuffixed uppercase fields drawableA to drawableZ run consecutively from 2131230834 to
     * 2131230859. Each letter's variants then jump to other runs; for example, drawableA1 is 104
     * above drawableA. Within any single suffix, the values rise by letter.
     */
    public static int drawableA = 2131230834;
    /**
     * The suffix 1 to 4 runs are consecutive blocks of 26, and within each suffix the lowercase
     * block sits directly below the uppercase block. So, only for these suffixes, the uppercase
     * field is 26 above its lowercase one: drawableLowerK2 is 2131230974 and drawableK2 is
     * 2131231000. Moving up one suffix adds 52: drawableK2 to drawableK3 goes from 2131231000 to
     * 2131231052.
     */
    public static int drawableA1 = 2131230938;
    public static int drawableA2 = 2131230990;
    public static int drawableA3 = 2131231042;
    public static int drawableA4 = 2131231094;
    /**
     * The uppercase suffix-5 run is irregular: drawableA5 is 2131231170 but drawableB5 jumps to
     * 2131231185, so the fixed spacing of suffixes 1 to 4 does not carry over.
     */
    public static int drawableA5 = 2131231170;
    /**
     * drawableA6 to drawableZ6 are consecutive, 2131231327 to 2131231352, starting one above
     * drawableLowerZ6.
     */
    public static int drawableA6 = 2131231327;
    /**
     * The uppercase suffix-7 run spreads from 2131231467 to 2131231618 with uneven steps; for
     * example, drawableB7 is 2131231469 and drawableC7 is 2131231478.
     */
    public static int drawableA7 = 2131231467;
    /**
     * Only A, B and C have an uppercase suffix-8 field (2131231726, 2131231727, 2131231750).
     * drawableC8 holds the largest value in the class.
     */
    public static int drawableA8 = 2131231726;
    public static int drawableB = 2131230835;
    public static int drawableB1 = 2131230939;
    public static int drawableB2 = 2131230991;
    public static int drawableB3 = 2131231043;
    public static int drawableB4 = 2131231095;
    public static int drawableB5 = 2131231185;
    public static int drawableB6 = 2131231328;
    public static int drawableB7 = 2131231469;
    public static int drawableB8 = 2131231727;
    public static int drawableC = 2131230836;
    public static int drawableC1 = 2131230940;
    public static int drawableC2 = 2131230992;
    public static int drawableC3 = 2131231044;
    public static int drawableC4 = 2131231096;
    public static int drawableC5 = 2131231186;
    public static int drawableC6 = 2131231329;
    public static int drawableC7 = 2131231478;
    public static int drawableC8 = 2131231750;
    /**
     * From D onward, uppercase letters stop at suffix 7. For suffixes 1 to 4 and 6, drawableD and
     * its variants are drawableA's plus 3; for example, drawableD3 is 2131231045 against
     * drawableA3's 2131231042. Suffixes 5 and 7 break this: drawableD5 is 17 above drawableA5.
     */
    public static int drawableD = 2131230837;
    public static int drawableD1 = 2131230941;
    public static int drawableD2 = 2131230993;
    public static int drawableD3 = 2131231045;
    public static int drawableD4 = 2131231097;
    public static int drawableD5 = 2131231187;
    public static int drawableD6 = 2131231330;
    public static int drawableD7 = 2131231520;
    public static int drawableE = 2131230838;
    public static int drawableE1 = 2131230942;
    public static int drawableE2 = 2131230994;
    public static int drawableE3 = 2131231046;
    public static int drawableE4 = 2131231098;
    public static int drawableE5 = 2131231188;
    public static int drawableE6 = 2131231331;
    public static int drawableE7 = 2131231521;
    public static int drawableF = 2131230839;
    public static int drawableF1 = 2131230943;
    public static int drawableF2 = 2131230995;
    public static int drawableF3 = 2131231047;
    public static int drawableF4 = 2131231099;
    public static int drawableF5 = 2131231189;
    public static int drawableF6 = 2131231332;
    public static int drawableF7 = 2131231522;
    public static int drawableG = 2131230840;
    public static int drawableG1 = 2131230944;
    public static int drawableG2 = 2131230996;
    public static int drawableG3 = 2131231048;
    public static int drawableG4 = 2131231100;
    public static int drawableG5 = 2131231190;
    public static int drawableG6 = 2131231333;
    public static int drawableG7 = 2131231523;
    public static int drawableH = 2131230841;
    public static int drawableH1 = 2131230945;
    public static int drawableH2 = 2131230997;
    public static int drawableH3 = 2131231049;
    public static int drawableH4 = 2131231101;
    public static int drawableH5 = 2131231191;
    public static int drawableH6 = 2131231334;
    public static int drawableH7 = 2131231524;
    public static int drawableI = 2131230842;
    public static int drawableI1 = 2131230946;
    public static int drawableI2 = 2131230998;
    public static int drawableI3 = 2131231050;
    public static int drawableI4 = 2131231102;
    /**
     * drawableI5 is 2131231193, two above drawableH5, so the suffix-5 run from B5 to Q5
     * (2131231185 to 2131231201) skips 2131231192.
     */
    public static int drawableI5 = 2131231193;
    public static int drawableI6 = 2131231335;
    public static int drawableI7 = 2131231528;
    public static int drawableJ = 2131230843;
    public static int drawableJ1 = 2131230947;
    public static int drawableJ2 = 2131230999;
    public static int drawableJ3 = 2131231051;
    public static int drawableJ4 = 2131231103;
    public static int drawableJ5 = 2131231194;
    public static int drawableJ6 = 2131231336;
    public static int drawableJ7 = 2131231539;
    public static int drawableK = 2131230844;
    public static int drawableK1 = 2131230948;
    public static int drawableK2 = 2131231000;
    public static int drawableK3 = 2131231052;
    public static int drawableK4 = 2131231104;
    public static int drawableK5 = 2131231195;
    public static int drawableK6 = 2131231337;
    public static int drawableK7 = 2131231541;
    public static int drawableL = 2131230845;
    public static int drawableL1 = 2131230949;
    public static int drawableL2 = 2131231001;
    public static int drawableL3 = 2131231053;
    public static int drawableL4 = 2131231105;
    public static int drawableL5 = 2131231196;
    public static int drawableL6 = 2131231338;
    public static int drawableL7 = 2131231544;
    public static int drawableM = 2131230846;
    public static int drawableM1 = 2131230950;
    public static int drawableM2 = 2131231002;
    public static int drawableM3 = 2131231054;
    public static int drawableM4 = 2131231106;
    public static int drawableM5 = 2131231197;
    public static int drawableM6 = 2131231339;
    public static int drawableM7 = 2131231551;
    public static int drawableN = 2131230847;
    public static int drawableN1 = 2131230951;
    public static int drawableN2 = 2131231003;
    public static int drawableN3 = 2131231055;
    public static int drawableN4 = 2131231107;
    public static int drawableN5 = 2131231198;
    public static int drawableN6 = 2131231340;
    public static int drawableN7 = 2131231552;
    public static int drawableO = 2131230848;
    public static int drawableO1 = 2131230952;
    public static int drawableO2 = 2131231004;
    public static int drawableO3 = 2131231056;
    public static int drawableO4 = 2131231108;
    public static int drawableO5 = 2131231199;
    public static int drawableO6 = 2131231341;
    public static int drawableO7 = 2131231553;
    public static int drawableP = 2131230849;
    public static int drawableP1 = 2131230953;
    public static int drawableP2 = 2131231005;
    public static int drawableP3 = 2131231057;
    public static int drawableP4 = 2131231109;
    public static int drawableP5 = 2131231200;
    public static int drawableP6 = 2131231342;
    public static int drawableP7 = 2131231554;
    public static int drawableQ = 2131230850;
    public static int drawableQ1 = 2131230954;
    public static int drawableQ2 = 2131231006;
    public static int drawableQ3 = 2131231058;
    public static int drawableQ4 = 2131231110;
    public static int drawableQ5 = 2131231201;
    public static int drawableQ6 = 2131231343;
    public static int drawableQ7 = 2131231555;
    public static int drawableR = 2131230851;
    public static int drawableR1 = 2131230955;
    public static int drawableR2 = 2131231007;
    public static int drawableR3 = 2131231059;
    public static int drawableR4 = 2131231111;
    /**
     * drawableR5 jumps 13 above drawableQ5 to 2131231214, and the remaining suffix-5 steps widen
     * up to drawableZ5 = 2131231286.
     */
    public static int drawableR5 = 2131231214;
    public static int drawableR6 = 2131231344;
    public static int drawableR7 = 2131231559;
    public static int drawableS = 2131230852;
    public static int drawableS1 = 2131230956;
    public static int drawableS2 = 2131231008;
    public static int drawableS3 = 2131231060;
    public static int drawableS4 = 2131231112;
    public static int drawableS5 = 2131231216;
    public static int drawableS6 = 2131231345;
    public static int drawableS7 = 2131231560;
    public static int drawableT = 2131230853;
    public static int drawableT1 = 2131230957;
    public static int drawableT2 = 2131231009;
    public static int drawableT3 = 2131231061;
    public static int drawableT4 = 2131231113;
    public static int drawableT5 = 2131231225;
    public static int drawableT6 = 2131231346;
    public static int drawableT7 = 2131231561;
    public static int drawableU = 2131230854;
    public static int drawableU1 = 2131230958;
    public static int drawableU2 = 2131231010;
    public static int drawableU3 = 2131231062;
    public static int drawableU4 = 2131231114;
    public static int drawableU5 = 2131231242;
    public static int drawableU6 = 2131231347;
    public static int drawableU7 = 2131231562;
    public static int drawableV = 2131230855;
    public static int drawableV1 = 2131230959;
    public static int drawableV2 = 2131231011;
    public static int drawableV3 = 2131231063;
    public static int drawableV4 = 2131231115;
    public static int drawableV5 = 2131231257;
    public static int drawableV6 = 2131231348;
    public static int drawableV7 = 2131231573;
    public static int drawableW = 2131230856;
    public static int drawableW1 = 2131230960;
    public static int drawableW2 = 2131231012;
    public static int drawableW3 = 2131231064;
    public static int drawableW4 = 2131231116;
    public static int drawableW5 = 2131231264;
    public static int drawableW6 = 2131231349;
    /**
     * drawableW7 is 37 above drawableV7 (2131231573 to 2131231610), one of the wider gaps in the
     * suffix-7 run.
     */
    public static int drawableW7 = 2131231610;
    public static int drawableX = 2131230857;
    public static int drawableX1 = 2131230961;
    public static int drawableX2 = 2131231013;
    public static int drawableX3 = 2131231065;
    public static int drawableX4 = 2131231117;
    public static int drawableX5 = 2131231272;
    public static int drawableX6 = 2131231350;
    public static int drawableX7 = 2131231614;
    public static int drawableY = 2131230858;
    public static int drawableY1 = 2131230962;
    public static int drawableY2 = 2131231014;
    public static int drawableY3 = 2131231066;
    public static int drawableY4 = 2131231118;
    public static int drawableY5 = 2131231282;
    public static int drawableY6 = 2131231351;
    public static int drawableY7 = 2131231617;
    public static int drawableZ = 2131230859;
    public static int drawableZ1 = 2131230963;
    public static int drawableZ2 = 2131231015;
    public static int drawableZ3 = 2131231067;
    public static int drawableZ4 = 2131231119;
    public static int drawableZ5 = 2131231286;
    public static int drawableZ6 = 2131231352;
    public static int drawableZ7 = 2131231618;
    /**
     * The unsuffixed lowercase fields hold the lowest values in the class, starting at 2131230721,
     * with uneven steps. drawableLowerB is 2131230722, but drawableLowerC is 2131230725.
     */
    public static int drawableLowerA = 2131230721;
    public static int drawableLowerA1 = 2131230912;
    public static int drawableLowerA2 = 2131230964;
    public static int drawableLowerA3 = 2131231016;
    public static int drawableLowerA4 = 2131231068;
    /**
     * drawableLowerA5 (2131231120) directly follows drawableZ4 (2131231119), so the values from
     * drawableA up to drawableLowerX5 form one unbroken stretch, 2131230834 to 2131231143.
     */
    public static int drawableLowerA5 = 2131231120;
    /**
     * drawableLowerA6 is 2131231294 and drawableLowerB6 is 2131231302. From C6 to Z6 the values
     * are consecutive, 2131231303 to 2131231326.
     */
    public static int drawableLowerA6 = 2131231294;
    /**
     * drawableLowerA7 (2131231353) is one above drawableZ6 (2131231352), so the suffix-7 runs
     * start right where suffix 6 ends.
     */
    public static int drawableLowerA7 = 2131231353;
    /**
     * drawableLowerA8 (2131231636) is 18 above drawableZ7 (2131231618), the highest uppercase
     * suffix-7 value, so the suffix-8 values all lie above every suffix-7 value.
     */
    public static int drawableLowerA8 = 2131231636;
    public static int drawableLowerB = 2131230722;
    public static int drawableLowerB1 = 2131230913;
    public static int drawableLowerB2 = 2131230965;
    public static int drawableLowerB3 = 2131231017;
    public static int drawableLowerB4 = 2131231069;
    public static int drawableLowerB5 = 2131231121;
    public static int drawableLowerB6 = 2131231302;
    public static int drawableLowerB7 = 2131231357;
    public static int drawableLowerB8 = 2131231637;
    public static int drawableLowerC = 2131230725;
    public static int drawableLowerC1 = 2131230914;
    public static int drawableLowerC2 = 2131230966;
    public static int drawableLowerC3 = 2131231018;
    public static int drawableLowerC4 = 2131231070;
    public static int drawableLowerC5 = 2131231122;
    public static int drawableLowerC6 = 2131231303;
    public static int drawableLowerC7 = 2131231367;
    public static int drawableLowerC8 = 2131231655;
    public static int drawableLowerD = 2131230726;
    public static int drawableLowerD1 = 2131230915;
    public static int drawableLowerD2 = 2131230967;
    public static int drawableLowerD3 = 2131231019;
    public static int drawableLowerD4 = 2131231071;
    public static int drawableLowerD5 = 2131231123;
    public static int drawableLowerD6 = 2131231304;
    public static int drawableLowerD7 = 2131231369;
    public static int drawableLowerD8 = 2131231656;
    public static int drawableLowerE = 2131230727;
    public static int drawableLowerE1 = 2131230916;
    public static int drawableLowerE2 = 2131230968;
    public static int drawableLowerE3 = 2131231020;
    public static int drawableLowerE4 = 2131231072;
    public static int drawableLowerE5 = 2131231124;
    public static int drawableLowerE6 = 2131231305;
    public static int drawableLowerE7 = 2131231374;
    public static int drawableLowerE8 = 2131231662;
    public static int drawableLowerF = 2131230728;
    public static int drawableLowerF1 = 2131230917;
    public static int drawableLowerF2 = 2131230969;
    public static int drawableLowerF3 = 2131231021;
    public static int drawableLowerF4 = 2131231073;
    public static int drawableLowerF5 = 2131231125;
    public static int drawableLowerF6 = 2131231306;
    public static int drawableLowerF7 = 2131231375;
    public static int drawableLowerF8 = 2131231686;
    public static int drawableLowerG = 2131230729;
    public static int drawableLowerG1 = 2131230918;
    public static int drawableLowerG2 = 2131230970;
    public static int drawableLowerG3 = 2131231022;
    public static int drawableLowerG4 = 2131231074;
    public static int drawableLowerG5 = 2131231126;
    public static int drawableLowerG6 = 2131231307;
    public static int drawableLowerG7 = 2131231378;
    public static int drawableLowerG8 = 2131231687;
    public static int drawableLowerH = 2131230731;
    public static int drawableLowerH1 = 2131230919;
    public static int drawableLowerH2 = 2131230971;
    public static int drawableLowerH3 = 2131231023;
    public static int drawableLowerH4 = 2131231075;
    public static int drawableLowerH5 = 2131231127;
    public static int drawableLowerH6 = 2131231308;
    public static int drawableLowerH7 = 2131231388;
    public static int drawableLowerH8 = 2131231688;
    public static int drawableLowerI = 2131230732;
    public static int drawableLowerI1 = 2131230920;
    public static int drawableLowerI2 = 2131230972;
    public static int drawableLowerI3 = 2131231024;
    public static int drawableLowerI4 = 2131231076;
    public static int drawableLowerI5 = 2131231128;
    public static int drawableLowerI6 = 2131231309;
    public static int drawableLowerI7 = 2131231389;
    public static int drawableLowerI8 = 2131231689;
    public static int drawableLowerJ = 2131230733;
    public static int drawableLowerJ1 = 2131230921;
    public static int drawableLowerJ2 = 2131230973;
    public static int drawableLowerJ3 = 2131231025;
    public static int drawableLowerJ4 = 2131231077;
    public static int drawableLowerJ5 = 2131231129;
    public static int drawableLowerJ6 = 2131231310;
    public static int drawableLowerJ7 = 2131231390;
    public static int drawableLowerJ8 = 2131231690;
    public static int drawableLowerK = 2131230735;
    public static int drawableLowerK1 = 2131230922;
    public static int drawableLowerK2 = 2131230974;
    public static int drawableLowerK3 = 2131231026;
    public static int drawableLowerK4 = 2131231078;
    public static int drawableLowerK5 = 2131231130;
    public static int drawableLowerK6 = 2131231311;
    public static int drawableLowerK7 = 2131231391;
    public static int drawableLowerK8 = 2131231691;
    public static int drawableLowerL = 2131230738;
    public static int drawableLowerL1 = 2131230923;
    public static int drawableLowerL2 = 2131230975;
    public static int drawableLowerL3 = 2131231027;
    public static int drawableLowerL4 = 2131231079;
    public static int drawableLowerL5 = 2131231131;
    public static int drawableLowerL6 = 2131231312;
    public static int drawableLowerL7 = 2131231393;
    public static int drawableLowerL8 = 2131231692;
    public static int drawableLowerM = 2131230739;
    public static int drawableLowerM1 = 2131230924;
    public static int drawableLowerM2 = 2131230976;
    public static int drawableLowerM3 = 2131231028;
    public static int drawableLowerM4 = 2131231080;
    public static int drawableLowerM5 = 2131231132;
    public static int drawableLowerM6 = 2131231313;
    public static int drawableLowerM7 = 2131231394;
    public static int drawableLowerM8 = 2131231693;
    public static int drawableLowerN = 2131230740;
    public static int drawableLowerN1 = 2131230925;
    public static int drawableLowerN2 = 2131230977;
    public static int drawableLowerN3 = 2131231029;
    public static int drawableLowerN4 = 2131231081;
    public static int drawableLowerN5 = 2131231133;
    public static int drawableLowerN6 = 2131231314;
    public static int drawableLowerN7 = 2131231396;
    public static int drawableLowerN8 = 2131231694;
    public static int drawableLowerO = 2131230741;
    public static int drawableLowerO1 = 2131230926;
    public static int drawableLowerO2 = 2131230978;
    public static int drawableLowerO3 = 2131231030;
    public static int drawableLowerO4 = 2131231082;
    public static int drawableLowerO5 = 2131231134;
    public static int drawableLowerO6 = 2131231315;
    public static int drawableLowerO7 = 2131231397;
    public static int drawableLowerO8 = 2131231695;
    public static int drawableLowerP = 2131230748;
    public static int drawableLowerP1 = 2131230927;
    public static int drawableLowerP2 = 2131230979;
    public static int drawableLowerP3 = 2131231031;
    public static int drawableLowerP4 = 2131231083;
    public static int drawableLowerP5 = 2131231135;
    public static int drawableLowerP6 = 2131231316;
    public static int drawableLowerP7 = 2131231399;
    public static int drawableLowerP8 = 2131231696;
    public static int drawableLowerQ = 2131230751;
    public static int drawableLowerQ1 = 2131230928;
    public static int drawableLowerQ2 = 2131230980;
    public static int drawableLowerQ3 = 2131231032;
    public static int drawableLowerQ4 = 2131231084;
    public static int drawableLowerQ5 = 2131231136;
    public static int drawableLowerQ6 = 2131231317;
    public static int drawableLowerQ7 = 2131231400;
    public static int drawableLowerQ8 = 2131231697;
    /**
     * drawableLowerR (2131230807) is 56 above drawableLowerQ (2131230751), the widest step in the
     * unsuffixed lowercase run.
     */
    public static int drawableLowerR = 2131230807;
    public static int drawableLowerR1 = 2131230929;
    public static int drawableLowerR2 = 2131230981;
    public static int drawableLowerR3 = 2131231033;
    public static int drawableLowerR4 = 2131231085;
    public static int drawableLowerR5 = 2131231137;
    public static int drawableLowerR6 = 2131231318;
    public static int drawableLowerR7 = 2131231402;
    public static int drawableLowerR8 = 2131231698;
    public static int drawableLowerS = 2131230808;
    public static int drawableLowerS1 = 2131230930;
    public static int drawableLowerS2 = 2131230982;
    public static int drawableLowerS3 = 2131231034;
    public static int drawableLowerS4 = 2131231086;
    public static int drawableLowerS5 = 2131231138;
    public static int drawableLowerS6 = 2131231319;
    public static int drawableLowerS7 = 2131231406;
    public static int drawableLowerS8 = 2131231699;
    public static int drawableLowerT = 2131230814;
    public static int drawableLowerT1 = 2131230931;
    public static int drawableLowerT2 = 2131230983;
    public static int drawableLowerT3 = 2131231035;
    public static int drawableLowerT4 = 2131231087;
    public static int drawableLowerT5 = 2131231139;
    public static int drawableLowerT6 = 2131231320;
    public static int drawableLowerT7 = 2131231407;
    public static int drawableLowerT8 = 2131231700;
    public static int drawableLowerU = 2131230815;
    public static int drawableLowerU1 = 2131230932;
    public static int drawableLowerU2 = 2131230984;
    public static int drawableLowerU3 = 2131231036;
    public static int drawableLowerU4 = 2131231088;
    public static int drawableLowerU5 = 2131231140;
    public static int drawableLowerU6 = 2131231321;
    public static int drawableLowerU7 = 2131231408;
    public static int drawableLowerU8 = 2131231701;
    public static int drawableLowerV = 2131230829;
    public static int drawableLowerV1 = 2131230933;
    public static int drawableLowerV2 = 2131230985;
    public static int drawableLowerV3 = 2131231037;
    public static int drawableLowerV4 = 2131231089;
    public static int drawableLowerV5 = 2131231141;
    public static int drawableLowerV6 = 2131231322;
    public static int drawableLowerV7 = 2131231409;
    public static int drawableLowerV8 = 2131231702;
    public static int drawableLowerW = 2131230830;
    public static int drawableLowerW1 = 2131230934;
    public static int drawableLowerW2 = 2131230986;
    public static int drawableLowerW3 = 2131231038;
    public static int drawableLowerW4 = 2131231090;
    public static int drawableLowerW5 = 2131231142;
    public static int drawableLowerW6 = 2131231323;
    public static int drawableLowerW7 = 2131231419;
    public static int drawableLowerW8 = 2131231712;
    public static int drawableLowerX = 2131230831;
    public static int drawableLowerX1 = 2131230935;
    public static int drawableLowerX2 = 2131230987;
    public static int drawableLowerX3 = 2131231039;
    public static int drawableLowerX4 = 2131231091;
    public static int drawableLowerX5 = 2131231143;
    public static int drawableLowerX6 = 2131231324;
    public static int drawableLowerX7 = 2131231420;
    public static int drawableLowerX8 = 2131231713;
    public static int drawableLowerY = 2131230832;
    public static int drawableLowerY1 = 2131230936;
    public static int drawableLowerY2 = 2131230988;
    public static int drawableLowerY3 = 2131231040;
    public static int drawableLowerY4 = 2131231092;
    /**
     * drawableLowerY5 jumps to 2131231157 and drawableLowerZ5 to 2131231169, after A5 to X5 run
     * consecutively up to 2131231143.
     */
    public static int drawableLowerY5 = 2131231157;
    public static int drawableLowerY6 = 2131231325;
    /**
     * drawableLowerY7 is 2131231459, 39 above drawableLowerX7, the widest step in the lowercase
     * suffix-7 run.
     */
    public static int drawableLowerY7 = 2131231459;
    public static int drawableLowerY8 = 2131231715;
    public static int drawableLowerZ = 2131230833;
    public static int drawableLowerZ1 = 2131230937;
    public static int drawableLowerZ2 = 2131230989;
    public static int drawableLowerZ3 = 2131231041;
    public static int drawableLowerZ4 = 2131231093;
    public static int drawableLowerZ5 = 2131231169;
    public static int drawableLowerZ6 = 2131231326;
    public static int drawableLowerZ7 = 2131231460;
    /**
     * drawableLowerZ8 (2131231720) is the highest lowercase value; only drawableA8, drawableB8 and
     * drawableC8 hold larger values.
     */
    public static int drawableLowerZ8 = 2131231720;
}
