/*
 * Keeps one ExoPlayer together with the source, type and URL of the live stream it plays.
 * createPlayer builds and stores a player and can add a listener to it. getPlayer returns that
 * player until release frees it and clears the field.
 */
package app.util;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

import cz.pelvalin.fortuna.model.live.stream.LiveStreamType;
import cz.pelvalin.fortuna.repository.StreamRepository.StreamId;

import java.util.Objects;

public final class LivePlayerState {

    /**
     * Null until createPlayer runs, and null again after release; getPlayer returns it as it is.
     */
    private ExoPlayer player;

    /**
     * Both the StreamSource and the StreamId getter and setter pairs read and write this one
     * field, so they are aliases.
     */
    private StreamId streamSource;
    private LiveStreamType streamType;
    private String streamUrl;

    /**
     * Creates an [ExoPlayer].
     * Returns non null [ExoPlayer], and assigns [getPlayer] to the returned [ExoPlayer]
     */
    /** A player without a listener. */
    public final ExoPlayer createPlayer(Context context) {
        return createPlayer(context, null);
    }

    public final ExoPlayer createPlayer(Context context, Player.Listener listener) {
        // Each call builds a new player and replaces the stored reference; the player it replaces
        // is not released here.
        player = new ExoPlayer.Builder(context).build();
        if (listener != null && player != null) {
            ExoPlayer exoPlayer = player;
            if (exoPlayer != null) {
                exoPlayer.addListener(listener);
            }
        }

        // Returns the player just stored; requireNonNull would throw NullPointerException if it
        // were null.
        return Objects.requireNonNull(player);
    }

    /*
    * Releases and nulls the ExoPlayer.
    * */
    public final void release() {
        if (player != null) {
            Player exoPlayer = player;
            if (exoPlayer != null) {
                exoPlayer.release();
            }
            // Clearing the field makes getPlayer return null and turns a second release call into
            // a no-op.
            player = null;
        }
    }

    public final ExoPlayer getPlayer() {
        return player;
    }

    public final StreamId getStreamSource() {
        return streamSource;
    }

    public final LiveStreamType getStreamType() {
        return streamType;
    }

    public final String getStreamUrl() {
        return streamUrl;
    }

    public final void setStreamSource(StreamId streamSource) {
        this.streamSource = streamSource;
    }

    /** The stream source as the stream repository reads and sets it (streamId). */
    public final StreamId getStreamId() {
        return streamSource;
    }

    public final void setStreamId(StreamId streamId) {
        this.streamSource = streamId;
    }

    public final void setStreamType(LiveStreamType streamType) {
        this.streamType = streamType;
    }

    public final void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }
}
