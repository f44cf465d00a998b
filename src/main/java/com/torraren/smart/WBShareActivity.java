/*
 * Activity subclass that adds nothing to its inherited share-callback behaviour.
 */
package com.torraren.smart;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {


}
