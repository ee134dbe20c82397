/*
 * Stand-in for a UPnP media renderer on the network (there is none to reach through the cling SDK,
 * which is not served). Its AVTransport service takes SetAVTransportURI, Play, Pause, Stop and
 * Seek and reports position and transport state; the position runs on the uptime clock.
 */
package org.fourthline.cling.android;

import android.os.SystemClock;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.fourthline.cling.model.ValidationException;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.model.meta.DeviceIdentity;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.UDADeviceType;
import org.fourthline.cling.model.types.UDAServiceType;
import org.fourthline.cling.model.types.UDN;
import org.fourthline.cling.support.model.TransportState;

class StandInRenderer extends Service {
    private static final Pattern DURATION = Pattern.compile("duration=\"(\\d+:\\d+:\\d+)");

    private String uri;
    private TransportState state = TransportState.NO_MEDIA_PRESENT;
    private long durationMs;
    private long positionMs;
    private long playingSince;

    private StandInRenderer() {
        super(new UDAServiceType("AVTransport"));
    }

    static RemoteDevice create() {
        try {
            return new RemoteDevice(new DeviceIdentity(UDN.valueOf("stand-in-renderer")),
                    new UDADeviceType("MediaRenderer", 1), new DeviceDetails("Stand-in Renderer"),
                    new Service[]{new StandInRenderer()});
        } catch (ValidationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public synchronized String invoke(ActionInvocation invocation) {
        String action = invocation.getActionName();
        if ("SetAVTransportURI".equals(action)) {
            uri = invocation.getInput("CurrentURI");
            if (uri == null || uri.length() == 0) {
                uri = null;
                return "Illegal URI";
            }
            // The duration comes only from a duration="H:MM:SS" attribute in the metadata text,
            // unlike a real renderer, which learns it from the media itself; without it durationMs
            // stays 0 and the position is never clamped.
            Matcher m = DURATION.matcher(String.valueOf(invocation.getInput("CurrentURIMetaData")));
            durationMs = m.find() ? parseTime(m.group(1)) : 0;
            positionMs = 0;
            state = TransportState.STOPPED;
        } else if ("GetPositionInfo".equals(action)) {
            invocation.setOutput("TrackDuration", formatTime(durationMs));
            invocation.setOutput("RelTime", formatTime(position()));
        } else if ("GetTransportInfo".equals(action)) {
            invocation.setOutput("CurrentTransportState", state.name());
        } else if (uri == null) {
            return "Transition not available: no media";
        } else if ("Play".equals(action)) {
            // The Speed input is ignored, so the position always advances at the uptime clock's
            // rate.
            positionMs = position();
            playingSince = SystemClock.uptimeMillis();
            state = TransportState.PLAYING;
        } else if ("Pause".equals(action)) {
            positionMs = position();
            state = TransportState.PAUSED_PLAYBACK;
        } else if ("Stop".equals(action)) {
            positionMs = 0;
            state = TransportState.STOPPED;
        } else if ("Seek".equals(action)) {
            // Unit and InstanceID are ignored, unlike a real AVTransport, which honors the seek
            // unit: Target is always read as H:MM:SS, and any other form fails the call.
            long target = parseTime(invocation.getInput("Target"));
            if (target < 0) {
                return "Illegal seek target";
            }
            positionMs = target;
            playingSince = SystemClock.uptimeMillis();
        } else {
            return super.invoke(invocation);
        }
        return null;
    }

    private long position() {
        long pos = positionMs;
        if (state == TransportState.PLAYING) {
            pos += SystemClock.uptimeMillis() - playingSince;
        }
        return durationMs > 0 ? Math.min(pos, durationMs) : pos;
    }

    private static long parseTime(String text) {
        String[] parts = text == null ? new String[0] : text.split(":");
        if (parts.length != 3) {
            return -1;
        }
        try {
            return (Long.parseLong(parts[0]) * 3600 + Long.parseLong(parts[1]) * 60
                    + Long.parseLong(parts[2])) * 1000;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String formatTime(long ms) {
        long s = ms / 1000;
        return String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }
}
