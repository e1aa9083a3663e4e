// Stands in for the band's reading of a watch-face layout: the node tree that the phone sends in
// PlayerConfig (36) field 5. A node has layout params (20, not read here), cells (30) and child
// nodes (100). A cell is a page (10: 1 size, 3 one bit a pixel), a state list
// (11: 1 state, 2 pages), a digit sequence (12: 1 state, 10 sizes, 11 images), a ring (30) or a
// clock hand (40: 1 state, 2 stroke, 3 length).
package standin.band;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;
import com.velnenor.hostapp.swr30.proto.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public final class FaceLayout {

    public final List<Cell> cells = new ArrayList<>();

    public final List<FaceLayout> children = new ArrayList<>();

    /** One cell: its kind is the field number in the node's cell (10, 11, 12, 30 or 40). */
    public static final class Cell {
        public final int kind;
        /** The state the cell shows (0 for a plain page). */
        public final int state;
        /** Page sizes {width, height}, in page order; a hand has {stroke, length}. */
        public final List<int[]> sizes = new ArrayList<>();
        /** Page images, one bit a pixel, rows padded to whole bytes. */
        public final List<byte[]> images = new ArrayList<>();

        Cell(int kind, UnknownFieldSet body) throws InvalidProtocolBufferException {
            this.kind = kind;
            this.state = (int) first(body, 1);
            if (kind == 10) {
                addPage(body);
            } else if (kind == 11) {
                for (ByteString page : body.getField(2).getLengthDelimitedList()) {
                    addPage(UnknownFieldSet.parseFrom(page));
                }
            } else if (kind == 12) {
                for (ByteString size : body.getField(10).getLengthDelimitedList()) {
                    UnknownFieldSet wh = UnknownFieldSet.parseFrom(size);
                    sizes.add(new int[] {(int) first(wh, 1), (int) first(wh, 2)});
                }
                for (ByteString image : body.getField(11).getLengthDelimitedList()) {
                    images.add(image.toByteArray());
                }
            } else if (kind == 40) {
                sizes.add(new int[] {(int) first(body, 2), (int) first(body, 3)});
            }
        }

        private void addPage(UnknownFieldSet page) throws InvalidProtocolBufferException {
            UnknownFieldSet size = UnknownFieldSet.parseFrom(page.getField(1).getLengthDelimitedList().get(0));
            sizes.add(new int[] {(int) first(size, 1), (int) first(size, 2)});
            images.add(page.getField(3).getLengthDelimitedList().get(0).toByteArray());
        }

        /** Whether the pixel at (x, y) of the page is black. */
        public boolean black(int page, int x, int y) {
            int rowBytes = (sizes.get(page)[0] + 7) / 8;
            return (images.get(page)[y * rowBytes + x / 8] & (0x80 >> (x % 8))) != 0;
        }
    }

    private FaceLayout(UnknownFieldSet node) throws InvalidProtocolBufferException {
        for (ByteString cell : node.getField(30).getLengthDelimitedList()) {
            UnknownFieldSet request = UnknownFieldSet.parseFrom(cell);
            for (int kind : new int[] {10, 11, 12, 30, 40}) {
                if (request.hasField(kind)) {
                    cells.add(new Cell(kind, UnknownFieldSet.parseFrom(
                            request.getField(kind).getLengthDelimitedList().get(0))));
                }
            }
        }
        for (ByteString child : node.getField(100).getLengthDelimitedList()) {
            children.add(new FaceLayout(UnknownFieldSet.parseFrom(child)));
        }
    }

    /**
     * The band's side of a face change: waits for the app's screens-changed notice (an empty
     * ItemList, 60) among the messages received from index {@code from} on, answers it with the
     * band's app list (37, holding nothing, so the app sends its face again) and returns the face
     * (a PlayerConfig, 36, with a layout) that the app sends after that.
     */
    public static Config awaitFace(StandInBand band, int from) {
        int notice = indexFrom(band, from, config -> StandInBand.fields(config).contains(60)
                && StandInBand.value(config, 60, 1) == null);
        band.send(37);
        int face = indexFrom(band, notice + 1, config -> StandInBand.fields(config).contains(36)
                && StandInBand.value(config, 36, 5) != null);
        return band.received().get(face);
    }

    private static int indexFrom(StandInBand band, int from, Predicate<Config> match) {
        int[] found = {-1};
        boolean ok = band.waitUntil(() -> {
            List<Config> received = band.received();
            for (int i = from; i < received.size(); i++) {
                if (match.test(received.get(i))) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        if (!ok) {
            throw new AssertionError("band: no face message");
        }
        return found[0];
    }

    /** The layout a PlayerConfig (36) carries. */
    public static FaceLayout of(Config playerConfig) {
        try {
            UnknownFieldSet message = UnknownFieldSet.parseFrom(playerConfig.toByteString().toByteArray());
            UnknownFieldSet player = UnknownFieldSet.parseFrom(message.getField(36).getLengthDelimitedList().get(0));
            return new FaceLayout(UnknownFieldSet.parseFrom(player.getField(5).getLengthDelimitedList().get(0)));
        } catch (InvalidProtocolBufferException e) {
            throw new AssertionError("band: unreadable face layout", e);
        }
    }

    /** This node and all nodes below it, depth first. */
    public List<FaceLayout> nodes() {
        List<FaceLayout> all = new ArrayList<>();
        all.add(this);
        for (FaceLayout child : children) {
            all.addAll(child.nodes());
        }
        return all;
    }

    /** All cells of the tree, depth first. */
    public List<Cell> allCells() {
        List<Cell> all = new ArrayList<>();
        for (FaceLayout node : nodes()) {
            all.addAll(node.cells);
        }
        return all;
    }

    /** The states the tree's cells show, depth first, with repeats. */
    public List<Integer> states() {
        List<Integer> states = new ArrayList<>();
        for (Cell cell : allCells()) {
            states.add(cell.state);
        }
        return states;
    }

    private static long first(UnknownFieldSet set, int field) {
        return set.hasField(field) && !set.getField(field).getVarintList().isEmpty()
                ? set.getField(field).getVarintList().get(0) : 0;
    }
}
