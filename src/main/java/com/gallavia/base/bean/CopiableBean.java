/*
 * Base bean that copies getter values to or from another object through BeanCopier; any exception
 * is swallowed, so callers get no sign that a copy failed.
 */
package com.gallavia.base.bean;

import com.gallavia.base.copy.Copyable;
import com.gallavia.base.util.BeanCopier;

public class CopiableBean implements Copyable{


    @Override
    public void copyFrom(Object from) {
        try{
            BeanCopier.copyGetters(from, this);
        }catch (Exception ignore) {

        }
    }

    @Override
    public void copyTo(Object to) {
        try{
            BeanCopier.copyGetters(this, to);
        }catch (Exception ignore) {

        }
    }
}
