// Stand-in for the Umeng SDK's task type, run by d_2 on its worker.
package com.umeng.analytics;

public abstract class e_2 {
    public abstract void a();
}
