/*
 * Stand-in for the cling UPnP SDK, which is not served: one sort key of a Browse call.
 */
package org.fourthline.cling.support.model;

public class SortCriterion {
}
