/*
 * Decides from cached settings whether a payment gateway is offered to the current user, and which
 * deposit limits and transaction charge apply. Each method reads the gateway list stored as a JSON
 * string inside Setting, parses it with Gson and walks it in order, skipping entries whose enabled
 * flag is not "1". The first enabled entry whose activation rule matches the stored user decides
 * the answer, so list order matters when several entries match. Only the enabled check also reads
 * the on/off flag in Data; the other three return 0.0 when no entry matches.
 */
package com.evrovex.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrovex.model.Data;
import com.evrovex.model.Setting;
import com.evrovex.model.User;
import com.evrovex.wallet.models.SabPaisaGateway;

import java.util.List;

public class SabPaisaUtils {

    //constants
    public static final String ACTIVATION_TYPE_ALL = "ALL";
    /**
     * Compared with equals, so a gateway's activation_type must match these exactly, case
     * included; any other value makes that entry never apply.
     */
    public static final String ACTIVATION_TYPE_PARTICULAR_USERS = "PARTICULAR_USERS";
    public static final String ACTIVATION_TYPE_TIME_PERIOD = "TIME_PERIOD";

    public static final String GATEWAY_1_ID = "1";
    public static final String GATEWAY_2_ID = "2";
    public static final String GATEWAY_3_ID = "3";
    public static final String GATEWAY_4_ID = "4";

     public static boolean isSabPaisaEnabled(Context ctx){
         Data data = new Prefs(ctx).getData();
         // Anything other than exactly "1" in Data's flag turns the feature off before the gateway
         // list is read.
         if(!data.getSabpaisaOn().equals("1")){ //sab paisa is disabled
             return false;
         }
        Setting setting = new Prefs(ctx).getSetting();
        String sbpSettings = setting.getSabpaisa_settings();
        // The TypeToken keeps the List element type at runtime, so Gson builds gateway objects
        // instead of generic maps.
        List<SabPaisaGateway> items = new Gson().fromJson(sbpSettings,
                new TypeToken<List<SabPaisaGateway>>(){}.getType());

        for(int i=0; i<items.size(); i++){
            User user = new Prefs(ctx).getUser();
            SabPaisaGateway item = items.get(i);
            String isEnabled = item.getEnabled();
            if(!isEnabled.equals("1")){
                continue;
            }
            //gateway is enabled, check whether it applies to this user
            String activationType = item.getActivation_type();
            if(activationType.equals(ACTIVATION_TYPE_ALL)){
                return true;
            } else if(activationType.equals(ACTIVATION_TYPE_PARTICULAR_USERS)){
                // The user's active gateway ids form a comma-separated list; e.g. "2, 4" matches a
                // gateway with id "4" after trimming, but not one with id "3".
                boolean isUserActvForThisGtway = StringUtils.isStringInCommaSeparatedString(user.getActv_sbpsa_gtways(), item.getId());
                if(isUserActvForThisGtway){
                    return true;
                }
            } else if(activationType.equals(ACTIVATION_TYPE_TIME_PERIOD)){
                long startTime = Long.parseLong(item.getStart_tm());
                long endTime = Long.parseLong(item.getEnd_tm());
                long userRegOn = Long.parseLong(user.getRegistered_on());
                // Both ends are inclusive: with start 100 and end 200, a registration value of 100
                // or 200 matches and 201 does not. Any of the three strings that is not a whole
                // number makes parseLong throw.
                if((userRegOn >= startTime) && (userRegOn <= endTime)){
                    return true;
                }
            }
        }
        // Reached when no enabled gateway applies, including when the list is empty.
        return false;
    }

    public static double getMinDepoForSabPaisa(Context ctx){
        Setting setting = new Prefs(ctx).getSetting();
        String sbpSettings = setting.getSabpaisa_settings();
        List<SabPaisaGateway> items = new Gson().fromJson(sbpSettings,
                new TypeToken<List<SabPaisaGateway>>(){}.getType());
        for(int i=0; i<items.size(); i++){
            User user = new Prefs(ctx).getUser();
            SabPaisaGateway item = items.get(i);
            // The minimum is parsed before the enabled check, so every entry, even a disabled one,
            // needs a numeric min_depo or parseDouble throws.
            double minDepo = Double.parseDouble(item.getMin_depo());
            String isEnabled = item.getEnabled();
            if(!isEnabled.equals("1")){
                continue;
            }
            //gateway is enabled, check whether it applies to this user
            String activationType = item.getActivation_type();
            // Selection works as in the enabled check, and the first applicable entry supplies the
            // value; e.g. a disabled entry with minimum 100 followed by an enabled ALL entry with
            // minimum 50 gives 50.
            if(activationType.equals(ACTIVATION_TYPE_ALL)){
                return minDepo;
            } else if(activationType.equals(ACTIVATION_TYPE_PARTICULAR_USERS)){
                boolean isUserActvForThisGtway = StringUtils.isStringInCommaSeparatedString(user.getActv_sbpsa_gtways(), item.getId());
                if(isUserActvForThisGtway){
                    return minDepo;
                }
            } else if(activationType.equals(ACTIVATION_TYPE_TIME_PERIOD)){
                long startTime = Long.parseLong(item.getStart_tm());
                long endTime = Long.parseLong(item.getEnd_tm());
                long userRegOn = Long.parseLong(user.getRegistered_on());
                if((userRegOn >= startTime) && (userRegOn <= endTime)){
                    return minDepo;
                }
            }
        }
        // 0.0 means no gateway applies, which callers cannot tell apart from a configured minimum
        // of 0.
        return 0.0;
    }

    public static double getMaxDepoForSabPaisa(Context ctx){
        Setting setting = new Prefs(ctx).getSetting();
        String sbpSettings = setting.getSabpaisa_settings();
        List<SabPaisaGateway> items = new Gson().fromJson(sbpSettings,
                new TypeToken<List<SabPaisaGateway>>(){}.getType());
        for(int i=0; i<items.size(); i++){
            User user = new Prefs(ctx).getUser();
            SabPaisaGateway item = items.get(i);
            // As with the minimum, max_depo is parsed for every entry before the enabled check.
            double maxDepo = Double.parseDouble(item.getMax_depo());
            String isEnabled = item.getEnabled();
            if(!isEnabled.equals("1")){
                continue;
            }
            //gateway is enabled, check whether it applies to this user
            String activationType = item.getActivation_type();
            if(activationType.equals(ACTIVATION_TYPE_ALL)){
                return maxDepo;
            } else if(activationType.equals(ACTIVATION_TYPE_PARTICULAR_USERS)){
                boolean isUserActvForThisGtway = StringUtils.isStringInCommaSeparatedString(user.getActv_sbpsa_gtways(), item.getId());
                if(isUserActvForThisGtway){
                    return maxDepo;
                }
            } else if(activationType.equals(ACTIVATION_TYPE_TIME_PERIOD)){
                long startTime = Long.parseLong(item.getStart_tm());
                long endTime = Long.parseLong(item.getEnd_tm());
                long userRegOn = Long.parseLong(user.getRegistered_on());
                if((userRegOn >= startTime) && (userRegOn <= endTime)){
                    return maxDepo;
                }
            }
        }
        // 0.0 when no gateway applies, the same result used for the minimum.
        return 0.0;
    }

    public static double getTxnCharge(Context ctx){
        Setting setting = new Prefs(ctx).getSetting();
        String sbpSettings = setting.getSabpaisa_settings();
        List<SabPaisaGateway> items = new Gson().fromJson(sbpSettings,
                new TypeToken<List<SabPaisaGateway>>(){}.getType());
        for(int i=0; i<items.size(); i++){
            User user = new Prefs(ctx).getUser();
            SabPaisaGateway item = items.get(i);
            // The charge is parsed for each entry before it is known to be enabled, so every entry
            // needs a numeric txn_charge.
            double txnCharges = Double.parseDouble(item.getTxn_charge());
            String isEnabled = item.getEnabled();
            if(!isEnabled.equals("1")){
                continue;
            }
            //gateway is enabled, check whether it applies to this user
            String activationType = item.getActivation_type();
            if(activationType.equals(ACTIVATION_TYPE_ALL)){
                // The charge is returned exactly as configured; this method does not apply it to
                // any amount.
                return txnCharges;
            } else if(activationType.equals(ACTIVATION_TYPE_PARTICULAR_USERS)){
                boolean isUserActvForThisGtway = StringUtils.isStringInCommaSeparatedString(user.getActv_sbpsa_gtways(), item.getId());
                if(isUserActvForThisGtway){
                    return txnCharges;
                }
            } else if(activationType.equals(ACTIVATION_TYPE_TIME_PERIOD)){
                long startTime = Long.parseLong(item.getStart_tm());
                long endTime = Long.parseLong(item.getEnd_tm());
                long userRegOn = Long.parseLong(user.getRegistered_on());
                if((userRegOn >= startTime) && (userRegOn <= endTime)){
                    return txnCharges;
                }
            }
        }
        return 0.0;
    }
}
