/*
 * Binds one package element, collecting its class, sourcefile and counter children into lists;
 * ReportDto holds one of these per package.
 */
package de.pelviren.coverageconverter.jacoco

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

/**
 * All three lists turn off wrapping, so repeated child elements appear directly inside the package
 * element, and each list is nullable, so code reading them must allow for null.
 */
data class PackageDto(
    @field:JacksonXmlProperty(localName = "name", isAttribute = true)
    val name: String,
    @field:JacksonXmlProperty(localName = "class", isAttribute = false)
    @field:JacksonXmlElementWrapper(localName = "class", useWrapping = false)
    val classes: List<ClassDto>?,
    @field:JacksonXmlProperty(localName = "sourcefile", isAttribute = false)
    @field:JacksonXmlElementWrapper(localName = "sourcefile", useWrapping = false)
    val sourceFiles: List<SourceFileDto>?,
    @field:JacksonXmlProperty(localName = "counter", isAttribute = false)
    @field:JacksonXmlElementWrapper(localName = "counter", useWrapping = false)
    val counters: List<CounterDto>?
)
