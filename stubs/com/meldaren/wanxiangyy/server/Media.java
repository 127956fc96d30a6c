// Stand-in for the app's REST server, which can't be had here: the small image and video files it serves for the seed data.
package com.meldaren.wanxiangyy.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

/**
 * 种子数据里的图片和视频没有真文件：图片是一张按键名着色的 64×64 PNG，
 * 视频是几个字节的 MP4 文件头（只够让请求有东西可取，不能真播放）。
 */
final class Media {

    /** MP4 的 ftyp 盒子加一个空的 free 盒子 */
    private static final byte[] MP4 = {
            0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
            'i', 's', 'o', 'm', 'm', 'p', '4', '1',
            0, 0, 0, 8, 'f', 'r', 'e', 'e'};

    private Media() {
    }

    static byte[] forKey(String key) {
        return key.endsWith(".mp4") ? video() : image(key.hashCode());
    }

    static byte[] video() {
        return MP4.clone();
    }

    static byte[] image(int seed) {
        try {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            // 每个通道按键名取 0..0x4f，另一条纹再差 0x20 也不过 0x6f：图上的白字、黄色评分都看得清
            int rgb = 0;
            for (int shift = 0; shift < 24; shift += 8) {
                rgb |= (seed >>> shift & 0xff) * 0x50 / 0x100 << shift;
            }
            for (int y = 0; y < 64; y++) {
                for (int x = 0; x < 64; x++) {
                    img.setRGB(x, y, (x + y) % 16 < 8 ? rgb : rgb ^ 0x202020);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (Throwable e) {
            // 没有 java.desktop 时：1×1 的灰色 PNG
            return java.util.Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGNoAAAAggCBd81ytgAAAABJRU5ErkJggg==");
        }
    }

    static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".mp4")) {
            return "video/mp4";
        } else if (n.endsWith(".gif")) {
            return "image/gif";
        } else if (n.endsWith(".png")) {
            return "image/png";
        } else if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (n.endsWith(".html")) {
            return "text/html; charset=utf-8";
        }
        return "application/octet-stream";
    }
}
