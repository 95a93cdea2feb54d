/*
 * Analysis's native library (faceCV): counts a skin picture's pixels by grey level with OpenCV.
 * The picture is <folder>/<userNo>/<fileName> (the Download folder, user number, file name). The
 * plain forms count in the picture's first `height` rows; the ...2 forms count in the first `rows`
 * rows and write <folder>/tmpbmp/tmp<kind><rows>.bmp, the picture with the counted pixels of those
 * rows marked.
 */
#include <jni.h>
#include <string>
#include <opencv2/core.hpp>
#include <opencv2/imgcodecs.hpp>
#include <opencv2/imgproc.hpp>

namespace {

std::string text(JNIEnv *env, jstring s)
{
    const char *chars = env->GetStringUTFChars(s, nullptr);
    std::string result(chars);
    env->ReleaseStringUTFChars(s, chars);
    return result;
}

// Which band a grey level falls in: 0 none, 1 or 2 a counted band.
typedef int (*Band)(int grey, int a, int b, int c);

int brighter(int grey, int a, int, int) { return grey > a; }
int darker(int grey, int a, int, int) { return grey < a; }
int within(int grey, int a, int b, int) { return grey >= a && grey <= b; }
// Elasticity: a..c, parted at b into a lower and an upper band.
int twoBands(int grey, int a, int b, int c) { return grey < a || grey > c ? 0 : grey < b ? 1 : 2; }

int count(JNIEnv *env, int rows, Band band, int a, int b, int c, jstring userNo, jstring fileName, jstring folder,
          const char *overlay)
{
    std::string folderPath = text(env, folder);
    cv::Mat picture = cv::imread(folderPath + "/" + text(env, userNo) + "/" + text(env, fileName), cv::IMREAD_COLOR);
    if (picture.empty())
        return 0;
    cv::Mat grey;
    cv::cvtColor(picture, grey, cv::COLOR_BGR2GRAY);
    static const cv::Vec3b marks[] = {cv::Vec3b(0, 255, 255), cv::Vec3b(255, 0, 255)};
    int counted = 0;
    int last = std::min(std::max(rows, 0), grey.rows);
    for (int y = 0; y < last; y++) {
        for (int x = 0; x < grey.cols; x++) {
            int which = band(grey.at<uchar>(y, x), a, b, c);
            if (which) {
                counted++;
                picture.at<cv::Vec3b>(y, x) = marks[which - 1];
            }
        }
    }
    if (overlay != nullptr)
        cv::imwrite(folderPath + "/tmpbmp/tmp" + overlay + std::to_string(rows) + ".bmp", picture);
    return counted;
}

}  // namespace

extern "C" {

JNIEXPORT jint JNICALL Java_com_melmelio_mlg_faceCV_detectoil(JNIEnv *env, jclass, jint width, jint height, jint oilp, jstring userNo, jstring fileName, jstring folder)
{
    return count(env, height, brighter, oilp, 0, 0, userNo, fileName, folder, nullptr);
}

JNIEXPORT jint JNICALL Java_com_melmelio_mlg_faceCV_detectoil2(JNIEnv *env, jclass, jint width, jint rows, jint oilp, jstring userNo, jstring fileName, jstring folder)
{
    return count(env, rows, brighter, oilp, 0, 0, userNo, fileName, folder, "oil");
}

JNIEXPORT jint JNICALL Java_com_melmelio_mlg_faceCV_detectpigment(JNIEnv *env, jclass, jint width, jint height, jint pigmentp, jstring userNo, jstring fileName, jstring folder)
{
    return count(env, height, darker, pigmentp, 0, 0, userNo, fileName, folder, nullptr);
}

JNIEXPORT jint JNICALL Java_com_melmelio_mlg_faceCV_detectpigment2(JNIEnv *env, jclass, jint width, jint rows, jint pigmentp, jstring userNo, jstring fileName, jstring folder)
{
    return count(env, rows, darker, pigmentp, 0, 0, userNo, fileName, folder, "pigment");
}

JNIEXPORT jint JNICALL Java_com_melmelio_mlg_faceCV_detectwater(JNIEnv *env, jclass, jint width, jint height, jint waterMin, jint waterMax, jstring userNo, jstring fileName, jstring folder)
{
    return count(env, height, within, waterMin, waterMax, 0, userNo, fileName, folder, nullptr);
}

JNIEXPORT jint JNICALL Java_com_melmelio_mlg_faceCV_detectwater2(JNIEnv *env, jclass, jint width, jint rows, jint waterMin, jint waterMax, jstring userNo, jstring fileName, jstring folder)
{
    return count(env, rows, within, waterMin, waterMax, 0, userNo, fileName, folder, "water");
}

JNIEXPORT jint JNICALL Java_com_melmelio_mlg_faceCV_detecttanxin(JNIEnv *env, jclass, jint width, jint height, jint tanxinMin, jint tanxinMax, jint tanxinMax2, jstring userNo, jstring fileName, jstring folder)
{
    return count(env, height, twoBands, tanxinMin, tanxinMax, tanxinMax2, userNo, fileName, folder, nullptr);
}

JNIEXPORT jint JNICALL Java_com_melmelio_mlg_faceCV_detecttanxin2(JNIEnv *env, jclass, jint width, jint rows, jint tanxinMin, jint tanxinMax, jint tanxinMax2, jstring userNo, jstring fileName, jstring folder)
{
    return count(env, rows, twoBands, tanxinMin, tanxinMax, tanxinMax2, userNo, fileName, folder, "tanxin");
}

}
