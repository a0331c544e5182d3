// Stand-in for ui-text ParagraphInfo: the run bounds (offsets, line-ish left/right, top/bottom) the MultiParagraph searches read.
package text

class CoroutineBuildersRun(val start: Int, val end: Int, val left: Int, val right: Int, val top: Float, val bottom: Float)
