/*
 * Reads and writes small values in the default MMKV store: a PetLeashBean stored as a Parcelable
 * under a caller-chosen key, and one long timestamp under a fixed key that reads back as 0 when
 * never saved.
 */
package com.torraren.smart.tool;

import com.torraren.smart.data.beans.PetLeashBean;
import com.tencent.mmkv.MMKV;

public class MMKVTool {
    public static void saveLeashSetData(String key,PetLeashBean bean){
        MMKV.defaultMMKV().encode(key,bean);
    }

    public static PetLeashBean getLeashSetData(String key){
        return  MMKV.defaultMMKV().decodeParcelable(key,PetLeashBean.class);
    }

    public static long getWalkBeKilledTime(){
        return MMKV.defaultMMKV().decodeLong("walk_bl_killed_time",0);

    }
    public static void saveWalkBeKilledTime(Long time){
        MMKV.defaultMMKV().encode("walk_bl_killed_time",time);
    }

}
