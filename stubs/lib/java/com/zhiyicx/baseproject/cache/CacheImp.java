// Stand-in for the zhiyicx framework's cache type (not served by any registry); the app only names the type.
package com.zhiyicx.baseproject.cache;

public class CacheImp {
}
