/*
 * Reads a JaCoCo XML report and writes it out again as a Cobertura XML report. main passes the
 * parsed report to convert, which computes the report-wide totals and sends each package through
 * convertPackage, convertClass and convertLine. Packages found inside groups at any depth are
 * flattened into one list first. Every level takes its rates and complexity from the same counter
 * helpers. A method's lines are cut from its source file's line list, and a class's lines are the
 * union of its methods' lines.
 */
package de.pelviren.coverageconverter

import com.fasterxml.jackson.dataformat.xml.XmlMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import de.pelviren.coverageconverter.cobertura.ClassDto
import de.pelviren.coverageconverter.cobertura.CoverageDto
import de.pelviren.coverageconverter.cobertura.LineDto
import de.pelviren.coverageconverter.cobertura.MethodDto
import de.pelviren.coverageconverter.cobertura.PackageDto
import de.pelviren.coverageconverter.cobertura.SourceDto
import de.pelviren.coverageconverter.jacoco.CounterDto
import de.pelviren.coverageconverter.jacoco.CounterTypeDto
import de.pelviren.coverageconverter.jacoco.GroupDto
import de.pelviren.coverageconverter.jacoco.ReportDto
import java.io.File
import kotlin.system.exitProcess
import de.pelviren.coverageconverter.jacoco.ClassDto as JacocoClassDto
import de.pelviren.coverageconverter.jacoco.LineDto as JacocoLineDto
import de.pelviren.coverageconverter.jacoco.PackageDto as JacocoPackageDto

/**
 * One mapper serves both reading and writing; the Kotlin module lets Jackson build the Kotlin data
 * classes through their constructors.
 */
private val mapper = XmlMapper().registerKotlinModule()

fun main(args: Array<String>) {
	// Both paths are required; every argument after the second becomes a source directory.
	if (args.size < 2) {
		System.err.println("usage: java -jar coverageconverter.jar <jacoco.xml> <cobertura.xml> [<source dir>...]")
		exitProcess(2)
	}
	val report = mapper.readValue<ReportDto>(File(args[0]))
	mapper.writeValue(File(args[1]), convert(report, args.drop(2)))
}

/**
 * lines-valid is missed plus covered, so LINE missed 1 and covered 7 give 7 of 8. The timestamp is
 * the latest dump time over all session infos, so dumps 2000 and 4000 give 4000; it is 0 when
 * there are none.
 */
fun convert(report: ReportDto, sourceDirs: List<String>): CoverageDto {
	val lines = report.counters.of(CounterTypeDto.LINE)
	val branches = report.counters.of(CounterTypeDto.BRANCH)
	return CoverageDto(
		rate(report.counters, CounterTypeDto.LINE),
		rate(report.counters, CounterTypeDto.BRANCH),
		lines?.covered ?: 0,
		lines?.total() ?: 0,
		branches?.covered ?: 0,
		branches?.total() ?: 0,
		complexity(report.counters),
		report.sessionInfos?.maxOfOrNull { it.dump } ?: 0,
		sourceDirs.map(::SourceDto),
		packagesOf(report.packages, report.groups).map(::convertPackage)
	)
}

/** The packages given and those inside the groups, at any depth. */
private fun packagesOf(packages: List<JacocoPackageDto>?, groups: List<GroupDto>?): List<JacocoPackageDto> =
	packages.orEmpty() + groups.orEmpty().flatMap { packagesOf(it.packages, it.groups) }

/**
 * JaCoCo separates package names with slashes, which become dots; the default package keeps its
 * empty name.
 */
private fun convertPackage(pkg: JacocoPackageDto) = PackageDto(
	pkg.name.replace('/', '.'),
	rate(pkg.counters, CounterTypeDto.LINE),
	rate(pkg.counters, CounterTypeDto.BRANCH),
	complexity(pkg.counters),
	pkg.classes.orEmpty().map { convertClass(pkg, it) }
)

/**
 * A method's lines run from its first line up to the next method's first line in the same source
 * file, whichever class that method belongs to; the last method's run to the file's end.
 */
private fun convertClass(pkg: JacocoPackageDto, cls: JacocoClassDto): ClassDto {
	// If no source file in the package has the class's file name, the list is empty and every
	// method of the class gets no lines.
	val fileLines = pkg.sourceFiles.orEmpty().find { it.name == cls.sourceFileName }?.lines.orEmpty()
	// Start lines come from every class in the same file, so nested and sibling classes bound each
	// other's methods.
	val starts = pkg.classes.orEmpty().filter { it.sourceFileName == cls.sourceFileName }
		.flatMap { it.methods.orEmpty() }.map { it.line }
	val methods = cls.methods.orEmpty().map { method ->
		val end = starts.filter { it > method.line }.minOrNull() ?: Int.MAX_VALUE
		MethodDto(
			method.name,
			method.descriptor,
			rate(method.counters, CounterTypeDto.LINE),
			rate(method.counters, CounterTypeDto.BRANCH),
			fileLines.filter { it.line >= method.line && it.line < end }.map(::convertLine)
		)
	}
	// The file name is prefixed with the slash-separated package path unless the package is the
	// default one; it is empty when the class has no source file name. Class lines are
	// deduplicated by number because methods with the same start line hold the same lines.
	return ClassDto(
		cls.name.replace('/', '.'),
		cls.sourceFileName?.let { if (pkg.name.isEmpty()) it else "${pkg.name}/$it" }.orEmpty(),
		rate(cls.counters, CounterTypeDto.LINE),
		rate(cls.counters, CounterTypeDto.BRANCH),
		complexity(cls.counters),
		methods,
		methods.flatMap { it.lines.orEmpty() }.distinctBy { it.number }.sortedBy { it.number }
	)
}

private fun convertLine(line: JacocoLineDto): LineDto {
	// hits is only ever 0 or 1, depending on whether any instruction ran. The percentage is
	// rounded down: 2 covered out of 4 gives "50% (2/4)".
	val branches = line.missedBranches + line.coveredBranches
	return LineDto(
		line.line,
		if (line.coveredInstructions > 0) 1 else 0,
		branches > 0,
		if (branches > 0) "${line.coveredBranches * 100 / branches}% (${line.coveredBranches}/$branches)" else null
	)
}

/**
 * Returns the first counter of that type, or null when the list is null or holds no such counter.
 */
private fun List<CounterDto>?.of(type: CounterTypeDto) = this?.find { it.type == type }

private fun CounterDto.total() = missed + covered

/** covered / total of the counter of that type, and 1.0 where there is none. */
private fun rate(counters: List<CounterDto>?, type: CounterTypeDto): Double =
	counters.of(type)?.let { it.covered.toDouble() / it.total() } ?: 1.0

/**
 * Both missed and covered paths count toward complexity, so missed 1 and covered 2 give 3.
 */
private fun complexity(counters: List<CounterDto>?): Long = counters.of(CounterTypeDto.COMPLEXITY)?.total() ?: 0
