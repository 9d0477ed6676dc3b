package com.garrilix.common.bean;

import java.util.List;

/**
 * The app's config from the server, with the device user's data.
 */
public class AppConfigBean {
    /** Which face the app opens: 1 the tool face, anything else the answer face. */
    private int to_main_activity = 1;
    /** 1 running, 2 service stopped (a notice), 3 closed (the stop page only). */
    private int app_status = 1;
    private String app_stop_url;
    private String user_agreement_url;
    private String conceal_url;
    private int is_show_real;
    private boolean storeKpSwitch;
    private boolean xxlKpSwitch;
    private boolean is_show_zfb_sign_in;
    private boolean is_show_wechat_sign_in;
    private boolean is_rta_target;
    private boolean rta_is_tx;
    private boolean renwu_cp;
    public UserDataBean user_data;
    /** Numbers of the switchable features that are on (11: back twice to leave; 8: no ad after a red packet). */
    private List<Integer> features;
    /** Coins a red packet is worth. */
    private int red_pack_coins;

    public int getTo_main_activity() {
        return to_main_activity;
    }

    public int getApp_status() {
        return app_status;
    }

    public String getApp_stop_url() {
        return app_stop_url;
    }

    public String getUser_agreement_url() {
        return user_agreement_url;
    }

    public String getConceal_url() {
        return conceal_url;
    }

    public int getIs_show_real() {
        return is_show_real;
    }

    public void setIs_show_real(int is_show_real) {
        this.is_show_real = is_show_real;
    }

    public boolean isStoreKpSwitch() {
        return storeKpSwitch;
    }

    public boolean isXxlKpSwitch() {
        return xxlKpSwitch;
    }

    public boolean isIs_show_zfb_sign_in() {
        return is_show_zfb_sign_in;
    }

    public void setIs_show_zfb_sign_in(boolean is_show_zfb_sign_in) {
        this.is_show_zfb_sign_in = is_show_zfb_sign_in;
    }

    public boolean isIs_show_wechat_sign_in() {
        return is_show_wechat_sign_in;
    }

    public boolean isIs_rta_target() {
        return is_rta_target;
    }

    public boolean isRta_is_tx() {
        return rta_is_tx;
    }

    public void setRta_is_tx(boolean rta_is_tx) {
        this.rta_is_tx = rta_is_tx;
    }

    public boolean isRenwu_cp() {
        return renwu_cp;
    }

    public List<Integer> getFeatures() {
        return features;
    }

    public int getRed_pack_coins() {
        return red_pack_coins;
    }

    public UserDataBean getUserData() {
        return user_data;
    }

    public static class UserDataBean {
        private int isNew;
        /** The new user's cash amount in yuan, as text. */
        private String money;
        private int nuserRedSwitch;
        private int nuser_red_time;
        private int nuser_red_double_switch;
        private int nuser_red_double_time;

        public int getIsNew() {
            return isNew;
        }

        public void setIsNew(int isNew) {
            this.isNew = isNew;
        }

        public String getMoney() {
            return money;
        }

        public int getNuserRedSwitch() {
            return nuserRedSwitch;
        }

        public int getNuser_red_time() {
            return nuser_red_time;
        }

        public int getNuser_red_double_switch() {
            return nuser_red_double_switch;
        }

        public int getNuser_red_double_time() {
            return nuser_red_double_time;
        }
    }
}
