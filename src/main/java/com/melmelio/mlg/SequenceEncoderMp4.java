/*
 * Encodes a run of RGB pictures as H.264 video inside an MP4 file. The constructor opens the file
 * and sets up the shared state: a muxer with one video track, an output buffer, the encoder, and a
 * transform from RGB into the encoder's first supported color space. Each encodeNativeFrame call
 * converts the picture, encodes it, moves its SPS/PPS parameter sets into lists, and appends the
 * frame to the track. finish must come after the last frame: it builds the track's sample entry
 * from the last frame's parameter sets, writes the header and closes the channel.
 */
package com.melmelio.mlg;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.jcodec.api.android.SequenceEncoder;
import org.jcodec.codecs.h264.H264Encoder;
import org.jcodec.codecs.h264.H264Utils;
import org.jcodec.common.NIOUtils;
import org.jcodec.common.SeekableByteChannel;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.containers.mp4.Brand;
import org.jcodec.containers.mp4.MP4Packet;
import org.jcodec.containers.mp4.TrackType;
import org.jcodec.containers.mp4.muxer.FramesMP4MuxerTrack;
import org.jcodec.containers.mp4.muxer.MP4Muxer;
import org.jcodec.scale.ColorUtil;
import org.jcodec.scale.Transform;

public class SequenceEncoderMp4 extends SequenceEncoder {
    private SeekableByteChannel ch;
    private Picture toEncode;
    private Transform transform;
    private H264Encoder encoder;
    private ArrayList<ByteBuffer> spsList;
    private ArrayList<ByteBuffer> ppsList;
    private FramesMP4MuxerTrack outTrack;
    private ByteBuffer _out;
    private int frameNo;
    private MP4Muxer muxer;

    /**
     * Serves as both the track timescale and each packet's timescale; with a duration of 1 per
     * frame, every frame lasts 1/5 s (5 fps), so frame 10 starts at 2 s.
     */
    private int timeScale=5;
    public SequenceEncoderMp4(File out) throws IOException {
        super(out);
        this.ch = NIOUtils.writableFileChannel(out);
        this.muxer = new MP4Muxer(this.ch, Brand.MP4);
        this.outTrack = this.muxer.addTrack(TrackType.VIDEO, this.timeScale);
        // One reusable buffer of 3840*3240 = 12,441,600 bytes; each encoded frame is written into
        // it.
        this._out = ByteBuffer.allocate(3840*3240);
        this.encoder = new H264Encoder();
        this.transform = ColorUtil.getTransform(ColorSpace.RGB, this.encoder.getSupportedColorSpaces()[0]);
        this.spsList = new ArrayList();
        this.ppsList = new ArrayList();
    }

    @Override
    public void encodeNativeFrame(Picture pic) throws IOException {
        // Created from the first frame's size and reused for every later frame, so all frames are
        // expected to match the first frame's dimensions.
        if (this.toEncode == null) {
            this.toEncode = Picture.create(pic.getWidth(), pic.getHeight(), this.encoder.getSupportedColorSpaces()[0]);
        }

        this.transform.transform(pic, this.toEncode);
        ((Buffer) this._out).clear();
        ByteBuffer result = this.encoder.encodeFrame(this.toEncode, this._out);
        // Cleared on every frame, so after the last frame the lists hold only that frame's
        // parameter sets, which finish uses.
        this.spsList.clear();
        this.ppsList.clear();
        // Removes the parameter-set NAL units from the encoded data and collects them, so they are
        // stored in the sample entry rather than in each frame.
        H264Utils.wipePS(result, this.spsList, this.ppsList);
        H264Utils.encodeMOVPacket(result);
        // Timestamp frameNo with duration 1, and every frame is flagged as a key frame.
        this.outTrack.addFrame(new MP4Packet(result, this.frameNo, this.timeScale, 1,
                this.frameNo, true, null, this.frameNo, 0));
        ++this.frameNo;
    }

    @Override
    public void finish() throws IOException {
        this.outTrack.addSampleEntry(H264Utils.createMOVSampleEntry(this.spsList, this.ppsList, 4));
        // The header is written only after all frames, because it is built from everything the
        // track has collected.
        this.muxer.writeHeader();
        // Any error while closing is ignored.
        NIOUtils.closeQuietly(this.ch);
    }
}
