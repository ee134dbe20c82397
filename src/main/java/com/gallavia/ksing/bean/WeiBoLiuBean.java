/*
 * Empty serializable bean with a fixed serialVersionUID and no fields.
 */
package com.gallavia.ksing.bean;

import java.io.Serializable;

public class WeiBoLiuBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
