#!/usr/bin/env python3
"""Writes the sample cache in cache/: archives config, sprites and textures, each a folder per
group holding its files named by id, in the byte layouts the client's decoders read (numbers
big-endian, strings Latin-1 ended by a 0). Run from the repository root."""
import os, shutil, struct

def u8(*v): return bytes(x & 0xff for x in v)
def u16(v): return struct.pack('>H', v)
def i32(v): return struct.pack('>i', v)
def text(s): return s.encode('latin-1') + b'\0'
def smart(v): return u8(v) if v < 128 else u16(v + 32768)

def sprite(full_w, full_h, x, y, w, h, palette, pixel):
    data = u16(full_w) + u16(full_h) + u16(x) + u16(y) + u16(w) + u16(h) + u8(len(palette))
    for rgb in palette:
        data += u8(rgb >> 16, rgb >> 8, rgb)
    return data + bytes(pixel(i % w, i // w) for i in range(w * h))

files = {
    # object definitions: 1 type char, 2 int, 4 not solid, 5 name
    ('config', 11, 0): u8(1, ord('s'), 2) + i32(1234) + u8(5) + text('Sample object') + u8(0),
    ('config', 11, 1): u8(1, ord('i'), 4, 5) + text('Plain object') + u8(0),
    ('config', 11, 2): u8(2) + i32(-1) + u8(0),
    # world map elements
    ('config', 35, 0): u8(1) + i32(0) + u8(2) + i32(1) + u8(3) + text('Sample element') + u8(6, 2, 7, 3, 10)
        + text('Look') + u8(17) + text('Label') + u8(19) + u16(7) + u8(29, 2, 30, 1, 0),
    ('config', 35, 1): u8(1) + i32(1) + u8(15, 3) + smart(10) + smart(20) + smart(200) + smart(5) + smart(50)
        + smart(300) + i32(0) + u8(2) + i32(5) + i32(-6) + u8(1, 2, 3) + u8(8, 1, 21) + i32(9)
        + u8(23, 1, 2, 3, 24) + smart(4) + smart(130) + u8(25) + i32(8) + u8(28, 1, 16, 0),
    ('config', 35, 2): u8(0),
    # world entities
    ('config', 72, 0): u8(2, 3, 4) + smart(200) + u8(5) + smart(5) + u8(6) + smart(10) + u8(7) + smart(20)
        + u8(8) + u16(100) + u8(9) + u16(50) + u8(12) + text('Sample entity') + u8(15) + text('Board')
        + u8(16) + text('NULL_MARK') + u8(20) + u16(9) + u8(23, 2, 24, 0, 25) + u16(30) + u8(26) + i32(2)
        + u8(27) + u16(40) + u8(0),
    ('config', 72, 1): u8(14, 0),
    # model slot definitions: opcode 1, slot count, then keys (slot, bit 7 = has objects) until 255
    ('config', 39, 0): u8(1, 4, 0x81, 2) + u16(10) + u16(11) + u8(0) + i32(5) + u8(1) + text('five')
        + u8(2, 1) + u16(7) + u8(255, 0),
    # loaded definitions: records of opcode, length, payload
    ('config', 14, 0): u8(3, 2, 1, 2, 0),
    # sprites: map icons, an entity image, texture images
    ('sprites', 0, 0): sprite(8, 8, 1, 1, 6, 6, [0xd0a040], lambda x, y: 1),
    ('sprites', 1, 0): sprite(8, 8, 0, 0, 8, 8, [0xffffff, 0x202020], lambda x, y: 1 + (x + y) % 2),
    ('sprites', 2, 0): sprite(16, 16, 0, 0, 16, 16, [0x406080], lambda x, y: 1 if x != y else 0),
    ('sprites', 3, 0): sprite(128, 128, 0, 0, 128, 128, [0x305020, 0x508030, 0x70b040],
                              lambda x, y: 1 + (y // 8) % 3),
    ('sprites', 4, 0): sprite(64, 64, 0, 0, 64, 64, [0x204080, 0x6080c0], lambda x, y: 1 + (x // 4) % 2),
    # textures: sprite id, second sprite id, opaque, animation direction, animation speed
    ('textures', 0, 0): u16(3) + u16(0) + u8(1, 1, 1),
    ('textures', 0, 1): u16(4) + u16(0) + u8(0, 4, 2),
}

shutil.rmtree('cache', ignore_errors=True)
for (archive, group, file), data in files.items():
    os.makedirs(f'cache/{archive}/{group}', exist_ok=True)
    with open(f'cache/{archive}/{group}/{file}', 'wb') as out:
        out.write(data)
