/*
 * Stand-in for the cling UPnP SDK, which is not served: one call of a UPnP action with its input
 * and output arguments.
 */
package org.fourthline.cling.model.action;

import java.util.HashMap;
import java.util.Map;

public class ActionInvocation {
    private final String actionName;
    private final Map<String, String> input = new HashMap<String, String>();
    private final Map<String, String> output = new HashMap<String, String>();

    public ActionInvocation(String actionName) {
        this.actionName = actionName;
    }

    public String getActionName() {
        return actionName;
    }

    public void setInput(String name, String value) {
        input.put(name, value);
    }

    public String getInput(String name) {
        return input.get(name);
    }

    public void setOutput(String name, String value) {
        output.put(name, value);
    }

    public String getOutput(String name) {
        return output.get(name);
    }
}
