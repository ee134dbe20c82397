/*
 * Sends AVTransport actions to a renderer through the control point. Each action runs as a
 * callback task that, on its reply, updates the shared playing flag and reports to the
 * TransportListener. loadMedia builds DIDL-Lite metadata, sends SetAVTransportURI and rebinds the
 * position and state queries to the loaded device's service. queryPosition and queryTransportState
 * then keep polling that service. Every call returns at once; results arrive only through the
 * listener.
 */
package com.melnodex.child.story.dlna.control;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.ServiceType;
import org.fourthline.cling.model.types.UDAServiceType;
import org.fourthline.cling.support.avtransport.callback.GetPositionInfo;
import org.fourthline.cling.support.avtransport.callback.GetTransportInfo;
import org.fourthline.cling.support.model.DIDLObject;
import org.fourthline.cling.support.model.PositionInfo;
import org.fourthline.cling.support.model.ProtocolInfo;
import org.fourthline.cling.support.model.Res;
import org.fourthline.cling.support.model.TransportInfo;
import org.fourthline.cling.support.model.TransportState;
import org.fourthline.cling.support.model.item.Item;
import org.fourthline.cling.support.model.item.VideoItem;
import org.seamless.util.MimeType;

import com.melnodex.child.story.dlna.net.TimeFormat;

@SuppressWarnings("unused")
public class AVTransportController {
    /**
     * Looked up on the target device at each call; a device without it gets no command.
     */
    public static final ServiceType AV_TRANSPORT_SERVICE = new UDAServiceType("AVTransport");

    /**
     * Declares the namespaces for the dc:, upnp: and dlna: prefixes that buildDidlXml writes.
     */
    private static final String DIDL_HEADER_TAG = "<?xml version=\"1.0\"?><DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\" xmlns:dlna=\"urn:schemas-dlna-org:metadata-1-0/\">";

    private static final String DIDL_CLOSE_TAG = "</DIDL-Lite>";
    private ControlPoint controlPoint;
    /**
     * Package-private so the task classes can write it. Successful SetUri and Play replies set it
     * true and successful Pause and Stop replies set it false; failures and seeks leave it
     * unchanged.
     */
    boolean playing = false;

    /**
     * Bound to the service of the most recently loaded device and reused by every later poll.
     */
    private PositionQuery positionQuery;
    private TransportStateQuery stateQuery;

    /**
     * May be null; each callback checks it before reporting.
     */
    TransportListener listener;

    public AVTransportController(ControlPoint controlPoint) {
        this.controlPoint = controlPoint;
    }

    public TransportListener getListener() {
        return listener;
    }

    public void setListener(TransportListener listener) {
        this.listener = listener;
    }

    /**
     * Duration is in milliseconds.
     */
    public void loadMedia(Device device, String uri, int id, String title, int duration) {
        loadMediaUri(device, uri, id, title, duration);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    private void loadMediaUri(Device device, String uri, int id, String title, int duration) {
        // The numeric id is turned into text for the item id, e.g. 12 becomes "12".
        String metaData = buildItemXml(uri, id + "", title, duration, 1);
        Service avTransportService = device.findService(AV_TRANSPORT_SERVICE);
        // If the device lacks AVTransport, nothing is sent, no callback fires and the previous
        // queries stay bound.
        if (avTransportService != null && controlPoint != null) {
            // Once these are set, queryPosition and queryTransportState ignore their device
            // argument and poll this service.
            positionQuery = new PositionQuery(avTransportService);
            stateQuery = new TransportStateQuery(avTransportService);
            // Asynchronous; the outcome is reported as PlaybackAction.START by SetUriTask.
            controlPoint.execute(new SetUriTask(this, avTransportService, uri, metaData));
        }
    }

    /**
     * The resource gets a wildcard mime type and size 0. The duration (ms) is written as
     * h:mm:ss, so 95000 gives duration="00:01:35".
     */
    private String buildItemXml(String uri, String id, String title, int duration, int playType) {
        Res theRes = new Res(new MimeType("*", "*"), Long.valueOf(0), uri);
        theRes.setDuration(TimeFormat.formatDuration(duration));
        // The creator text given here is written out as upnp:artist in buildDidlXml.
        Item item = new VideoItem(id, "0", title, "unknow", theRes);
        return buildDidlXml(item);
    }

    /**
     * Writes one item with its first resource only. Text content goes through escapeXml, while
     * attribute values are inserted as they are.
     */
    private String buildDidlXml(DIDLObject obj) {
        StringBuilder xml = new StringBuilder();
        xml.append(DIDL_HEADER_TAG);
        // restricted is written as "1" or "0" from the boolean.
        xml.append(String.format("<item id=\"%s\" parentID=\"%s\" restricted=\"%s\">", obj.getId(), obj.getParentID(), obj.isRestricted() ? "1" : "0"));
        xml.append(String.format("<dc:title>%s</dc:title>", escapeXml(obj.getTitle())));
        String creator = obj.getCreator();
        // Angle brackets in the creator become underscores instead of entities; a null creator is
        // formatted as the text null.
        xml.append(String.format("<upnp:artist>%s</upnp:artist>", creator != null ? creator.replaceAll("<", "_").replaceAll(">", "_") : creator));
        xml.append(String.format("<upnp:class>%s</upnp:class>", obj.getClazz().getValue()));
        // The date is the local time when the metadata is built, with no zone, not a property of
        // the media.
        xml.append(String.format("<dc:date>%s</dc:date>", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date())));

        Res res = obj.getFirstResource();
        if (res != null) {
            ProtocolInfo protocolInfo = res.getProtocolInfo();
            // Each attribute is written only when present; for items from buildItemXml, resolution
            // is unset and is left out, while the formatted duration is included.
            xml.append(String.format("<res %s %s %s>",
                    protocolInfo != null ? String.format("protocolInfo=\"%s:%s:%s:%s\"",
                            protocolInfo.getProtocol(), protocolInfo.getNetwork(), protocolInfo.getContentFormatMimeType(), protocolInfo.getAdditionalInfo()) : "",
                    res.getResolution() != null && res.getResolution().length() > 0 ? String.format("resolution=\"%s\"", res.getResolution()) : "",
                    res.getDuration() != null && res.getDuration().length() > 0 ? String.format("duration=\"%s\"", res.getDuration()) : ""));
            // The URI is escaped so that an & in a query string becomes &amp; and the XML stays
            // well formed.
            xml.append(escapeXml(res.getValue())).append("</res>");
        }

        xml.append("</item>");
        xml.append(DIDL_CLOSE_TAG);
        return xml.toString();
    }

    // Escapes text placed as element content in the DIDL-Lite XML.
    private static String escapeXml(String text) {
        if (text == null) {
            return null;
        }
        // & is replaced first so that the & inside the entities added afterwards is not escaped
        // again, e.g. "a&b<c" becomes "a&amp;b&lt;c".
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * The service is looked up on each call, so the command goes to the given device even if the
     * queries are bound to another one.
     */
    public void play(Device device) {
        Service avTransportService = device.findService(AV_TRANSPORT_SERVICE);
        if (avTransportService != null && controlPoint != null) {
            controlPoint.execute(new PlayTask(this, avTransportService));
        }
    }

    public void pause(Device device) {
        Service avTransportService = device.findService(AV_TRANSPORT_SERVICE);
        if (avTransportService != null && controlPoint != null) {
            controlPoint.execute(new PauseTask(this, avTransportService));
        }
    }

    public void stop(Device device) {
        Service avTransportService = device.findService(AV_TRANSPORT_SERVICE);
        if (avTransportService != null && controlPoint != null) {
            controlPoint.execute(new StopTask(this, avTransportService));
        }
    }

    /**
     * progress is in milliseconds and becomes an h:mm:ss target; seeking never changes the playing
     * flag.
     */
    public void seek(Device device, int progress) {
        Service avTransportService = device.findService(AV_TRANSPORT_SERVICE);
        if (controlPoint != null) {
            String time = TimeFormat.formatDuration(progress);
            controlPoint.execute(new SeekTask(this, avTransportService, time));
        }
    }

    /**
     * The query is created from the given device only if nothing has been loaded yet; after that,
     * the same callback object is executed again on each poll.
     */
    public void queryPosition(Device device) {
        if (positionQuery == null) {
            positionQuery = new PositionQuery(device.findService(AV_TRANSPORT_SERVICE));
        }
        controlPoint.execute(positionQuery);
    }

    public void queryTransportState(Device device) {
        if (stateQuery == null) {
            stateQuery = new TransportStateQuery(device.findService(AV_TRANSPORT_SERVICE));
        }
        controlPoint.execute(stateQuery);
    }

    /**
     * Every method is called from the control point's reply handling, not from the caller's
     * thread.
     */
    public interface TransportListener {
        /**
         * Both values come from the renderer's reply, parsed by TimeFormat.parseDurationMillis.
         */
        void onPosition(int duration, int progress);

        /**
         * result is true on a successful reply and false on a failure reply for the given action.
         */
        void onActionResult(PlaybackAction action, boolean result);

        void onTransportState(TransportState state);
    }

    /**
     * START stands for the SetAVTransportURI sent by loadMedia; the others match their own
     * commands.
     */
    public enum PlaybackAction {
        START, PLAY, PAUSE, STOP, SEEK
    }

    /**
     * Reports the track length and elapsed time; a failed query is dropped without any listener
     * call.
     */
    private class PositionQuery extends GetPositionInfo {
        public PositionQuery(Service service) {
            super(service);
        }

        @Override
        public void received(ActionInvocation actionInvocation, PositionInfo positionInfo) {
            int duration = TimeFormat.parseDurationMillis(positionInfo
                    .getTrackDuration());
            int progress = TimeFormat.parseDurationMillis(positionInfo.getRelTime());

            if (listener != null) {
                listener.onPosition(duration, progress);
            }
        }

        @Override
        public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        }
    }

    /**
     * Passes on the renderer's current transport state; a null state or a failed query produces no
     * call.
     */
    private class TransportStateQuery extends GetTransportInfo {
        public TransportStateQuery(Service service) {
            super(service);
        }

        @Override
        public void received(ActionInvocation actionInvocation, TransportInfo transportInfo) {
            TransportState transportState = transportInfo.getCurrentTransportState();
            if (transportState != null && listener != null) {
                listener.onTransportState(transportState);
            }
        }

        @Override
        public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {

        }
    }
}
