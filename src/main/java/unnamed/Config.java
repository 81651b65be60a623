/*
 * Holds the app's build settings as plain data. Every field is public, so it can be assigned
 * directly. Each getter returns its field unchanged, with no defaulting, parsing or validation.
 * Numeric fields keep Java's default 0 and string fields keep null until assigned, so callers must
 * handle those values themselves. The app section is kept as a fastjson JSONObject and has no
 * getter, so code reads that field directly.
 */
package unnamed;

/**
 * The app's build settings, read at start from res/raw/app_config.json into {@link ConfigManager}.
 */
public class Config {
    /**
     * An int setting: it reads 0 until assigned, and a real value of 0 cannot be told apart from
     * an unset one.
     */
    public int configA;
    public String configB;
    public String configC;
    public String configD;
    public String configE;
    public String configF;
    public String configG;
    public String configH;
    public String configI;
    public String configJ;
    public String configK;
    public String configL;
    public String configM;
    public String configN;
    public String configO;
    public String configP;
    public String configQ;
    public String configY;
    public String configZ;
    public String configA2;
    public String configC2;
    public String configD2;
    public String configE2;
    public String configF2;
    public String configG2;
    public String configH2;
    /**
     * The only long field here, so values beyond the int range (above 2147483647) fit without
     * overflow.
     */
    public long configI2;
    public String configJ2;
    public String configK2;
    public String configL2;
    public String configM2;
    public String configN2;
    public String configO2;
    public String configP2;
    /**
     * An int setting that defaults to 0 until assigned.
     */
    public int configQ2;
    public String configR2;
    public String configS2;
    public String configT2;
    public String configU2;
    public String configW2;
    public String configX2;
    public String configY2;
    public String configZ2;
    public String configAA;
    public String configAB;
    public String configAC;
    public String configAD;
    public String configAE;
    public String configAF;
    public String configAG;
    public String configAH;
    public String configAI;
    public String configAJ;
    public String configAK;
    public String configAL;
    public String configAM;
    public String configAN;
    public String configAO;
    /**
     * An int setting that defaults to 0 until assigned, like the other numeric fields.
     */
    public int configAP;
    public String configAQ;
    /**
     * Paired with subCode below; both are exposed through getters like the other settings.
     */
    public String subKey;
    public int subCode;

    /** The app's own settings (hosts, ids, keys, switches), as {@link AppConfig} names them. */
    public com.alibaba.fastjson.JSONObject app;

    /**
     * Returns configA as stored, so an unset value comes back as 0 rather than as an error.
     */
    public int getConfigA() {
        return configA;
    }

    /**
     * Returns the string as stored; it is null when the setting was never assigned, so callers
     * check before use.
     */
    public String getConfigB() {
        return configB;
    }

    public String getConfigC() {
        return configC;
    }

    public String getConfigD() {
        return configD;
    }

    public String getConfigE() {
        return configE;
    }

    public String getConfigF() {
        return configF;
    }

    public String getConfigG() {
        return configG;
    }

    public String getConfigH() {
        return configH;
    }

    public String getConfigI() {
        return configI;
    }

    public String getConfigJ() {
        return configJ;
    }

    public String getConfigK() {
        return configK;
    }

    public String getConfigL() {
        return configL;
    }

    public String getConfigM() {
        return configM;
    }

    public String getConfigN() {
        return configN;
    }

    public String getConfigO() {
        return configO;
    }

    public String getConfigP() {
        return configP;
    }

    public String getConfigQ() {
        return configQ;
    }

    public String getConfigY() {
        return configY;
    }

    public String getConfigZ() {
        return configZ;
    }

    public String getConfigA2() {
        return configA2;
    }

    public String getConfigC2() {
        return configC2;
    }

    public String getConfigD2() {
        return configD2;
    }

    public String getConfigE2() {
        return configE2;
    }

    public String getConfigF2() {
        return configF2;
    }

    public String getConfigG2() {
        return configG2;
    }

    public String getConfigH2() {
        return configH2;
    }

    /**
     * Returns the long as is; callers that narrow it to int can lose values above 2147483647.
     */
    public long getConfigI2() {
        return configI2;
    }

    public String getConfigJ2() {
        return configJ2;
    }

    public String getConfigK2() {
        return configK2;
    }

    public String getConfigL2() {
        return configL2;
    }

    public String getConfigM2() {
        return configM2;
    }

    public String getConfigN2() {
        return configN2;
    }

    public String getConfigO2() {
        return configO2;
    }

    public String getConfigP2() {
        return configP2;
    }

    /**
     * Returns the int as stored, 0 when unset.
     */
    public int getConfigQ2() {
        return configQ2;
    }

    public String getConfigR2() {
        return configR2;
    }

    public String getConfigS2() {
        return configS2;
    }

    public String getConfigT2() {
        return configT2;
    }

    public String getConfigU2() {
        return configU2;
    }

    public String getConfigW2() {
        return configW2;
    }

    public String getConfigX2() {
        return configX2;
    }

    public String getConfigY2() {
        return configY2;
    }

    public String getConfigZ2() {
        return configZ2;
    }

    public String getConfigAA() {
        return configAA;
    }

    public String getConfigAB() {
        return configAB;
    }

    public String getConfigAC() {
        return configAC;
    }

    public String getConfigAD() {
        return configAD;
    }

    public String getConfigAE() {
        return configAE;
    }

    public String getConfigAF() {
        return configAF;
    }

    public String getConfigAG() {
        return configAG;
    }

    public String getConfigAH() {
        return configAH;
    }

    public String getConfigAI() {
        return configAI;
    }

    public String getConfigAJ() {
        return configAJ;
    }

    public String getConfigAK() {
        return configAK;
    }

    public String getConfigAL() {
        return configAL;
    }

    public String getConfigAM() {
        return configAM;
    }

    public String getConfigAN() {
        return configAN;
    }

    public String getConfigAO() {
        return configAO;
    }

    /**
     * Returns the int as stored, 0 when unset.
     */
    public int getConfigAP() {
        return configAP;
    }

    public String getConfigAQ() {
        return configAQ;
    }

    /**
     * Returns the string as stored, null when unset.
     */
    public String getSubKey() {
        return subKey;
    }

    /**
     * Returns the int as stored, 0 when unset.
     */
    public int getSubCode() {
        return subCode;
    }
}
