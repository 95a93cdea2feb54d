/*
 * Video's native library: H.264 pictures to JPEG with FFmpeg, and the picture packets that the
 * camera pushes to port 40013.
 */
#include <jni.h>
#include <string.h>
#include <libavcodec/avcodec.h>

static AVCodecContext *decoder;
static AVPacket *packet;
static AVFrame *picture;

JNIEXPORT jint JNICALL Java_com_melmelio_mlg_Video_InitDecoder(JNIEnv *env, jobject thiz, jint width, jint height)
{
    const AVCodec *codec = avcodec_find_decoder(AV_CODEC_ID_H264);
    if (codec == NULL || decoder != NULL)
        return -1;
    decoder = avcodec_alloc_context3(codec);
    decoder->width = width;
    decoder->height = height;
    decoder->thread_count = 1;
    decoder->flags |= AV_CODEC_FLAG_LOW_DELAY;
    if (avcodec_open2(decoder, codec, NULL) < 0) {
        avcodec_free_context(&decoder);
        return -1;
    }
    packet = av_packet_alloc();
    picture = av_frame_alloc();
    return 0;
}

JNIEXPORT jint JNICALL Java_com_melmelio_mlg_Video_UninitDecoder(JNIEnv *env, jobject thiz)
{
    avcodec_free_context(&decoder);
    av_packet_free(&packet);
    av_frame_free(&picture);
    return 0;
}

/* Full-range 4:2:0 copy of a decoded picture, as JPEG wants it. */
static AVFrame *full_range(const AVFrame *in)
{
    AVFrame *out = av_frame_alloc();
    out->format = AV_PIX_FMT_YUVJ420P;
    out->width = in->width;
    out->height = in->height;
    if (av_frame_get_buffer(out, 0) < 0) {
        av_frame_free(&out);
        return NULL;
    }
    int limited = in->format == AV_PIX_FMT_YUV420P && in->color_range != AVCOL_RANGE_JPEG;
    for (int p = 0; p < 3; p++) {
        int w = p ? (in->width + 1) / 2 : in->width;
        int h = p ? (in->height + 1) / 2 : in->height;
        for (int y = 0; y < h; y++) {
            const uint8_t *s = in->data[p] + y * in->linesize[p];
            uint8_t *d = out->data[p] + y * out->linesize[p];
            for (int x = 0; x < w; x++) {
                int v = s[x];
                if (limited)
                    v = p ? (v - 128) * 255 / 224 + 128 : (v - 16) * 255 / 219;
                d[x] = v < 0 ? 0 : v > 255 ? 255 : v;
            }
        }
    }
    return out;
}

/* Writes the picture as JPEG into out; its length, or 0 when it does not fit or fails. */
static int to_jpeg(const AVFrame *frame, jbyte *out, int room)
{
    const AVCodec *codec = avcodec_find_encoder(AV_CODEC_ID_MJPEG);
    if (codec == NULL || (frame->format != AV_PIX_FMT_YUV420P && frame->format != AV_PIX_FMT_YUVJ420P))
        return 0;
    AVFrame *full = full_range(frame);
    AVCodecContext *enc = avcodec_alloc_context3(codec);
    AVPacket *jpg = av_packet_alloc();
    int size = 0;
    enc->width = frame->width;
    enc->height = frame->height;
    enc->pix_fmt = AV_PIX_FMT_YUVJ420P;
    enc->color_range = AVCOL_RANGE_JPEG;
    enc->time_base = (AVRational){1, 25};
    enc->flags |= AV_CODEC_FLAG_QSCALE;
    enc->global_quality = FF_QP2LAMBDA * 2;
    if (full != NULL)
        full->quality = enc->global_quality;
    if (full != NULL && avcodec_open2(enc, codec, NULL) >= 0 && avcodec_send_frame(enc, full) >= 0
            && avcodec_receive_packet(enc, jpg) >= 0 && jpg->size <= room) {
        memcpy(out, jpg->data, jpg->size);
        size = jpg->size;
    }
    av_packet_free(&jpg);
    avcodec_free_context(&enc);
    av_frame_free(&full);
    return size;
}

/* Decodes one Annex-B NAL; once a picture comes out it is written as JPEG into out. */
JNIEXPORT jint JNICALL Java_com_melmelio_mlg_Video_DecoderNal(JNIEnv *env, jobject thiz, jbyteArray in, jint insize, jbyteArray out)
{
    if (decoder == NULL || insize <= 0)
        return 0;
    jbyte *nal = (*env)->GetByteArrayElements(env, in, NULL);
    av_new_packet(packet, insize);
    memcpy(packet->data, nal, insize);
    (*env)->ReleaseByteArrayElements(env, in, nal, JNI_ABORT);
    int ret = avcodec_send_packet(decoder, packet);
    av_packet_unref(packet);
    if (ret < 0)
        return 0;
    ret = avcodec_receive_frame(decoder, picture);
    if (ret == AVERROR(EAGAIN) && avcodec_send_packet(decoder, NULL) >= 0) {
        /* A picture still held back by the decoder: drain it, then go on with the stream. */
        ret = avcodec_receive_frame(decoder, picture);
        avcodec_flush_buffers(decoder);
    }
    if (ret < 0)
        return 0;
    jbyte *jpeg = (*env)->GetByteArrayElements(env, out, NULL);
    int size = to_jpeg(picture, jpeg, (*env)->GetArrayLength(env, out));
    (*env)->ReleaseByteArrayElements(env, out, jpeg, 0);
    av_frame_unref(picture);
    return size;
}

/*
 * One 8230-byte packet of a pushed picture: bytes 0-23 the file name, 24-27 the data length
 * (big-endian, at most 8192; fewer ends the file), 28-37 unused, 38-8229 the data.
 */
#define NAME_SIZE 24
#define DATA_OFFSET 38
#define DATA_SIZE 8192

JNIEXPORT jint JNICALL Java_com_melmelio_mlg_Video_GetJPGFileData(JNIEnv *env, jobject thiz, jbyteArray tmpbuf, jbyteArray content, jbyteArray filename)
{
    jbyte head[DATA_OFFSET];
    (*env)->GetByteArrayRegion(env, tmpbuf, 0, DATA_OFFSET, head);
    unsigned char *len = (unsigned char *) head + NAME_SIZE;
    int size = (len[0] << 24) | (len[1] << 16) | (len[2] << 8) | len[3];
    if (size < 0 || size > DATA_SIZE)
        size = 0;
    (*env)->SetByteArrayRegion(env, filename, 0, NAME_SIZE, head);
    jbyte *data = (*env)->GetByteArrayElements(env, tmpbuf, NULL);
    (*env)->SetByteArrayRegion(env, content, 0, size, data + DATA_OFFSET);
    (*env)->ReleaseByteArrayElements(env, tmpbuf, data, JNI_ABORT);
    return size;
}

/*
 * Device stand-in: no JPG camera can be attached here, only the H.264 network camera, so this
 * writes a version text and answers 0 (not a JPG camera).
 */
JNIEXPORT jint JNICALL Java_com_melmelio_mlg_Video_GetVersion(JNIEnv *env, jobject thiz, jbyteArray version)
{
    static const char text[] = "H264 network camera";
    int room = (*env)->GetArrayLength(env, version);
    int n = (int) sizeof text - 1 < room ? (int) sizeof text - 1 : room;
    (*env)->SetByteArrayRegion(env, version, 0, n, (const jbyte *) text);
    return 0;
}
