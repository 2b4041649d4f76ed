package zalmeno.refreshlayout;

public final class R {
}
