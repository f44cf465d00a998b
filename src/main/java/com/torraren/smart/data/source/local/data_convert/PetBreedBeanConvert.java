package com.torraren.smart.data.source.local.data_convert;

import com.torraren.smart.data.beans.PetBreedBean;

/**
 * Stores PetInfoBean's breed as TEXT; all conversion is inherited from BaseConvert.
 */
public class PetBreedBeanConvert extends BaseConvert<PetBreedBean> {
}
