/*
 * Decides whether each of five module popups (goods, discover, icar, imsg, icenter) should be
 * shown, keeping all of its state in SPUtils preferences. setModulePopupConfig caches the server
 * response and writes a pop type for each module. Type 1 uses one device-wide shown flag. Type 0
 * uses a per-user flag keyed by user id, which is reset when the module id changes. Types -1 and
 * -2 mean no popup. The show*Pop methods read that type and report whether the matching flag is
 * still 0, and showPopFinish sets the flag to 1 once the popup has been displayed; it reads the
 * cached config, so a non-null config must have been set first.
 */
package com.zalvitro.pi.utils;

import com.zalvitro.pi.model.vehicle.ModulePopupResponse;

import me.goldze.mvvmhabit.utils.SPUtils;

import unnamed.UserSession;

public class PopupManager {

    /**
     * Preference keys for each module's stored pop type; the show*Pop methods treat a missing
     * value as 1 and return false for any value other than 0 or 1.
     */
    public static String goodsPopType = "goods_poptype";
    public static String discoverPopType = "discover_poptype";
    public static String icarPopType = "icar_poptype";
    public static String imsgPopType = "imsg_poptype";
    public static String icenterPopType = "icenter_poptype";

    /**
     * Keys for the device-wide shown flags used when the type is 1: 0 means not shown yet, 1 means
     * shown.
     */
    public static String goodsPopShow = "goods_pop_show";
    public static String discoverPopShow = "discover_pop_show";
    public static String icarPopShow = "icar_pop_show";
    public static String imsgPopShow = "imsg_pop_show";
    public static String icenterPopShow = "icenter_pop_show";

    /**
     * Key prefixes for the per-user shown flags used when the type is 0; the current user id is
     * appended, so for user 42 the discover key becomes discover_pop_show_user42.
     */
    public static String goodsPopShowUser = "goods_pop_show_user";
    public static String discoverPopShowUser = "discover_pop_show_user";
    public static String icarPopShowUser = "icar_pop_show_user";
    public static String imsgPopShowUser = "imsg_pop_show_user";
    public static String icenterPopShowUser = "icenter_pop_show_user";

    /**
     * Keys holding the last module id seen under type 0, which lets a new popup id reset the
     * per-user flag.
     */
    public static String goodsPopShowId = "goods_pop_show_id";
    public static String discoverPopShowId = "discover_pop_show_id";
    public static String icarPopShowId = "icar_pop_show_id";
    public static String imsgPopShowId = "imsg_pop_show_id";
    public static String icenterPopShowId = "icenter_pop_show_id";

    /**
     * Last config passed to setModulePopupConfig; it is null until then or after a null config,
     * and the tag-0 branches of the setters read module ids from it.
     */
    private static ModulePopupResponse modulePopupConfig;

    public static ModulePopupResponse getModulePopupConfig() {
        return modulePopupConfig;
    }


    /**
     * Applies one pop type to the discover module, clearing flags so the popup becomes eligible
     * again. Type 1 clears both the device flag and the current user's flag, and -1 clears only
     * the user flag. Type 0 clears the user flag only when the module id differs from the stored
     * one. Type -2 and any other value touch no flag, and the type itself is written in every
     * case.
     */
    private static void setDiscoverPoptype(int tag) {
        if (tag == 1) {
            SPUtils.getInstance().put(discoverPopShow, 0);
            SPUtils.getInstance().put(discoverPopShowUser + UserSession.getUserId(), 0);
        } else if(tag==-1) {
            //无弹窗
            SPUtils.getInstance().put(discoverPopShowUser + UserSession.getUserId(), 0);
        } else if(tag==0) {
            //取得弹窗id，跟存储的弹窗id比较，如果不一样，则重置显示开关
            long id = modulePopupConfig.discoverModule.id;
            // The stored id defaults to 0 when absent. Example: with stored id 7, new id 8 clears
            // the current user's flag and stores 8, while a repeat of id 7 leaves a flag already
            // set to 1 in place, so that user does not see the same popup again. Only the current
            // user's key is cleared here.
            if(id!=SPUtils.getInstance().getLong(discoverPopShowId,0)) {
                SPUtils.getInstance().put(discoverPopShowUser + UserSession.getUserId(), 0);
                SPUtils.getInstance().put(discoverPopShowId, id);
            }
        }
        SPUtils.getInstance().put(discoverPopType, tag);
    }

    /**
     * Goods counterpart of setDiscoverPoptype, with the same branch rules applied to the goods
     * keys and the goodsModule id.
     */
    private static void setGoodsPoptype(int tag) {
        if (tag == 1) {
            SPUtils.getInstance().put(goodsPopShow, 0);
            SPUtils.getInstance().put(goodsPopShowUser + UserSession.getUserId(), 0);
        } else if(tag==-1) {
            //无弹窗
            SPUtils.getInstance().put(goodsPopShowUser + UserSession.getUserId(), 0);
        } else if(tag==0) {
            //取得弹窗id，跟存储的弹窗id比较，如果不一样，则重置显示开关
            long id = modulePopupConfig.goodsModule.id;
            if(id!=SPUtils.getInstance().getLong(goodsPopShowId,0)) {
                SPUtils.getInstance().put(goodsPopShowUser + UserSession.getUserId(), 0);
                SPUtils.getInstance().put(goodsPopShowId, id);
            }
        }
        SPUtils.getInstance().put(goodsPopType, tag);
    }

    /**
     * Icar counterpart of setDiscoverPoptype, using the icar keys and the iCarModule id.
     */
    private static void setIcarPoptype(int tag) {
        if (tag == 1) {
            SPUtils.getInstance().put(icarPopShow, 0);
            SPUtils.getInstance().put(icarPopShowUser + UserSession.getUserId(), 0);
        } else if(tag==-1) {
            //无弹窗
            SPUtils.getInstance().put(icarPopShowUser + UserSession.getUserId(), 0);
        } else if(tag==0) {
            //取得弹窗id，跟存储的弹窗id比较，如果不一样，则重置显示开关
            long id = modulePopupConfig.iCarModule.id;
            if(id!=SPUtils.getInstance().getLong(icarPopShowId,0)) {
                SPUtils.getInstance().put(icarPopShowUser + UserSession.getUserId(), 0);
                SPUtils.getInstance().put(icarPopShowId, id);
            }
        }
        SPUtils.getInstance().put(icarPopType, tag);
    }

    /**
     * Icenter counterpart of setDiscoverPoptype, using the icenter keys and the iCenterModule id.
     */
    private static void setIcenterPoptype(int tag) {
        if (tag == 1) {
            SPUtils.getInstance().put(icenterPopShow, 0);
            SPUtils.getInstance().put(icenterPopShowUser + UserSession.getUserId(), 0);
        } else if(tag==-1) {
            //无弹窗
            SPUtils.getInstance().put(icenterPopShowUser + UserSession.getUserId(), 0);
        } else if(tag==0) {
            //取得弹窗id，跟存储的弹窗id比较，如果不一样，则重置显示开关
            long id = modulePopupConfig.iCenterModule.id;
            if(id!=SPUtils.getInstance().getLong(icenterPopShowId,0)) {
                SPUtils.getInstance().put(icenterPopShowUser + UserSession.getUserId(), 0);
                SPUtils.getInstance().put(icenterPopShowId, id);
            }
        }
        SPUtils.getInstance().put(icenterPopType, tag);
    }

    /**
     * Imsg counterpart of setDiscoverPoptype, using the imsg keys and the iMsgModule id.
     */
    private static void setImsgPoptype(int tag) {
        if (tag == 1) {
            SPUtils.getInstance().put(imsgPopShow, 0);
            SPUtils.getInstance().put(imsgPopShowUser + UserSession.getUserId(), 0);
        } else if(tag==-1) {
            //无弹窗
            SPUtils.getInstance().put(imsgPopShowUser + UserSession.getUserId(), 0);
        } else if(tag==0) {
            //取得弹窗id，跟存储的弹窗id比较，如果不一样，则重置显示开关
            long id = modulePopupConfig.iMsgModule.id;
            if(id!=SPUtils.getInstance().getLong(imsgPopShowId,0)) {
                SPUtils.getInstance().put(imsgPopShowUser + UserSession.getUserId(), 0);
                SPUtils.getInstance().put(imsgPopShowId, id);
            }
        }
        SPUtils.getInstance().put(imsgPopType, tag);
    }


    /**
     * Caches the config before any setter runs, because the tag-0 branches dereference it to read
     * module ids.
     */
    public static void setModulePopupConfig(ModulePopupResponse modulePopupConfig) {
        PopupManager.modulePopupConfig = modulePopupConfig;
        // With no config, all five types become -2, which clears no flags and makes every show*Pop
        // method return false.
        if(modulePopupConfig==null) {
            //无配置
            setGoodsPoptype(-2);
            setDiscoverPoptype(-2);
            setIcarPoptype(-2);
            setImsgPoptype(-2);
            setIcenterPoptype(-2);
            return;
        }

        // A missing module gets -1, which clears the current user's flag for that module and still
        // suppresses its popup. Otherwise the module's own popType is applied as sent.
        if(modulePopupConfig.goodsModule==null) {
            setGoodsPoptype(-1);
        } else {
            setGoodsPoptype(modulePopupConfig.goodsModule.popType);
        }

        if(modulePopupConfig.discoverModule==null) {
            setDiscoverPoptype(-1);
        } else {
            setDiscoverPoptype(modulePopupConfig.discoverModule.popType);
        }

        if(modulePopupConfig.iCarModule==null) {
            setIcarPoptype(-1);
        } else {
            setIcarPoptype(modulePopupConfig.iCarModule.popType);
        }

        if(modulePopupConfig.iMsgModule==null) {
            setImsgPoptype(-1);
        } else {
            setImsgPoptype(modulePopupConfig.iMsgModule.popType);
        }

        if(modulePopupConfig.iCenterModule==null) {
            setIcenterPoptype(-1);
        } else {
            setIcenterPoptype(modulePopupConfig.iCenterModule.popType);
        }
    }


    /**
     * The type defaults to 1 when it was never stored, so before any config is applied the
     * discover popup shows while the device flag is still at its default of 0. Type 0 checks the
     * current user's flag instead.
     */
    public static boolean showDiscoverPop() {
        int type = SPUtils.getInstance().getInt(discoverPopType,1);
        if(type==1) {
            return SPUtils.getInstance().getInt(discoverPopShow,0)==0;
        } else if(type==0) {
            return SPUtils.getInstance().getInt(discoverPopShowUser+UserSession.getUserId(),0)==0;
        } else {
            // Types -1 and -2, and any other value, never show the popup.
            return false;
        }
    }

    /**
     * Marks the discover popup as shown by setting the flag that the current type uses: the device
     * flag for 1 and the user flag for 0. Other types write nothing.
     */
    private static void showDiscoverPopFinish() {
        int type = SPUtils.getInstance().getInt(discoverPopType,1);
        if(type==1) {
            SPUtils.getInstance().put(discoverPopShow,1);
        } else if(type==0) {
            SPUtils.getInstance().put(discoverPopShowUser+UserSession.getUserId(),1);
        }
    }

    /**
     * Same decision as showDiscoverPop, made on the goods keys.
     */
    public static boolean showGoodsPop() {
        int type = SPUtils.getInstance().getInt(goodsPopType,1);
        if(type==1) {
            return SPUtils.getInstance().getInt(goodsPopShow,0)==0;
        } else if(type==0) {
            return SPUtils.getInstance().getInt(goodsPopShowUser+UserSession.getUserId(),0)==0;
        } else {
            return false;
        }
    }

    private static void showGoodsPopFinish() {
        int type = SPUtils.getInstance().getInt(goodsPopType,1);
        if(type==1) {
            SPUtils.getInstance().put(goodsPopShow,1);
        } else if(type==0) {
            SPUtils.getInstance().put(goodsPopShowUser+UserSession.getUserId(),1);
        }
    }

    public static boolean showIcarPop() {
        int type = SPUtils.getInstance().getInt(icarPopType,1);
        if(type==1) {
            return SPUtils.getInstance().getInt(icarPopShow,0)==0;
        } else if(type==0) {
            return SPUtils.getInstance().getInt(icarPopShowUser+UserSession.getUserId(),0)==0;
        } else {
            return false;
        }
    }

    private static void showIcarPopFinish() {
        int type = SPUtils.getInstance().getInt(icarPopType,1);
        if(type==1) {
            SPUtils.getInstance().put(icarPopShow,1);
        } else if(type==0) {
            SPUtils.getInstance().put(icarPopShowUser+UserSession.getUserId(),1);
        }
    }

    public static boolean showImsgPop() {
        int type = SPUtils.getInstance().getInt(imsgPopType,1);
        if(type==1) {
            return SPUtils.getInstance().getInt(imsgPopShow,0)==0;
        } else if(type==0) {
            return SPUtils.getInstance().getInt(imsgPopShowUser+UserSession.getUserId(),0)==0;
        } else {
            return false;
        }
    }

    private static void showImsgPopFinish() {
        int type = SPUtils.getInstance().getInt(imsgPopType,1);
        if(type==1) {
            SPUtils.getInstance().put(imsgPopShow,1);
        } else if(type==0) {
            SPUtils.getInstance().put(imsgPopShowUser+UserSession.getUserId(),1);
        }
    }

    public static boolean showIcenterPop() {
        int type = SPUtils.getInstance().getInt(icenterPopType,1);
        if(type==1) {
            return SPUtils.getInstance().getInt(icenterPopShow,0)==0;
        } else if(type==0) {
            return SPUtils.getInstance().getInt(icenterPopShowUser+UserSession.getUserId(),0)==0;
        } else {
            return false;
        }
    }

    private static void showIcenterPopFinish() {
        int type = SPUtils.getInstance().getInt(icenterPopType,1);
        if(type==1) {
            SPUtils.getInstance().put(icenterPopShow,1);
        } else if(type==0) {
            SPUtils.getInstance().put(icenterPopShowUser+UserSession.getUserId(),1);
        }
    }

    /**
     * Records that a popup was shown. Modules are matched by reference against the cached config,
     * so the argument must be the same object taken from the current config; a copy, or a module
     * from an earlier config, falls through to the last branch. getModulePopupConfig() is
     * dereferenced directly, so a non-null config must already be set.
     */
    public static void showPopFinish(ModulePopupResponse.Module popModule) {
        if(popModule==getModulePopupConfig().discoverModule) {
            showDiscoverPopFinish();
        } else if (popModule==getModulePopupConfig().goodsModule) {
            showGoodsPopFinish();
        } else if (popModule==getModulePopupConfig().iCarModule) {
            showIcarPopFinish();
        } else if (popModule==getModulePopupConfig().iMsgModule) {
            showImsgPopFinish();
        } else if (popModule==getModulePopupConfig().iCenterModule) {
            showIcenterPopFinish();
        } else if(popModule.loginTag==0&&popModule.loginStatus==1&&UserSession.iamLoggedIn()) {
            // moduleTag values 0 to 4 map to discover, goods, icar, imsg and icenter; any other
            // value records nothing.
            switch (popModule.moduleTag) {
                case 0: //"DISCOVER"
                    SPUtils.getInstance().put(discoverPopShowUser+UserSession.getUserId(), 1);
                    break;
                case 1://"GOODS"
                    SPUtils.getInstance().put(goodsPopShowUser+UserSession.getUserId(), 1);
                    break;
                case 2://"ICAR"
                    SPUtils.getInstance().put(icarPopShowUser+UserSession.getUserId(), 1);
                    break;
                case 3://"IMSG"
                    SPUtils.getInstance().put(imsgPopShowUser+UserSession.getUserId(), 1);
                    break;
                case 4://"ICENTER"
                    SPUtils.getInstance().put(icenterPopShowUser+UserSession.getUserId(), 1);
                    break;
            }
        }
    }
}
