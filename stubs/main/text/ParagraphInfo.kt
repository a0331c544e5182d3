// Stand-in for ui-text ParagraphInfo: the run bounds (offsets, line indices, top/bottom) the MultiParagraph searches read.
package text

class ParagraphInfo(val startIndex: Int, val endIndex: Int, val startLineIndex: Int, val endLineIndex: Int, val top: Float, val bottom: Float)
